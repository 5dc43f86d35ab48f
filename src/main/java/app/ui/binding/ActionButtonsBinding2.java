/*
 * Binds the two-button layout to its variables through dirty bits: each setter stores its value,
 * sets a bit and asks for a rebind, and executeBindings later takes and clears the bits under the
 * lock and refreshes only the views whose inputs changed. Bit 0x1 is the label, 0x4 the resolver
 * and 0x8 a full refresh set by invalidateAll; the resolver feeds translated fixed strings to both
 * buttons, the header and the link, while the label goes straight into labelText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.ui.GlobalActionHandler;

public class ActionButtonsBinding2 extends ActionButtonsBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = null;
        VIEW_INDEXES = null;
    }

    /**
     * Starts at -1, every bit set, so hasPendingBindings reports true at once; the constructor's
     * invalidateAll then narrows it to 0x8.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActionButtonsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_INDEXES));
    }

    private ActionButtonsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order comes from the layout: 0 is the root, 1 the header, 2 the label, 3 the link,
        // 4 the dismiss button and 5 the accept button, so a layout with different views in those
        // slots makes these casts throw.
        super(bindingComponent, view, 0
                , (Button) bindings[5]
                , (Button) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.acceptButton.setTag(null);
        this.dismissButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.linkText.setTag(null);
        this.headerText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone is enough because both the 0xc and the 0x9 tests
            // in executeBindings include it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false so the caller learns this layout has no such variable; a
        // value of the wrong type for a known id throws ClassCastException in the cast.
        if (13 == variableId) {
            setLabel((String) variable);
        } else if (2 == variableId) {
            setViewModel((GlobalActionHandler) variable);
        } else if (14 == variableId) {
            setResolver((StringCache) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GlobalActionHandler viewModel) {
        this.viewModel = viewModel;
    }
    public GlobalActionHandler getViewModel() {
        return viewModel;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change first; requestRebind then schedules
        // executeBindings instead of running it here, so several setters called in a row share one
        // pass.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public String getLabel() {
        return label;
    }

    public void setResolver(@Nullable StringCache resolver) {
        this.resolver = resolver;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getResolver() {
        return resolver;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter running during this pass sets a fresh
        // bit and schedules another pass rather than having its bit wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String label = this.label;
        final StringCache resolver = this.resolver;
        String resolverGetTranslationAcceptButtonGetResourcesGetStringAcceptPermissions = null;
        String resolverGetTranslationHeaderTextGetResourcesGetStringDialogTitlePermission = null;
        String resolverGetTranslationLinkTextGetResourcesGetStringStringPermissionTutorialLink = null;
        String resolverGetTranslationDismissButtonGetResourcesGetStringDialogButtonNotNow = null;

        // 0xc is the resolver bit plus the full-refresh bit, and each fixed text is read by
        // numeric id through the view's own Resources and passed to getTranslation. Example: after
        // setResolver alone the bits are 0x4, so 0x4 & 0xc is nonzero and the four texts are
        // rebuilt, while 0x4 & 0x9 is zero and labelText is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            if (resolver != null) {
                resolverGetTranslationAcceptButtonGetResourcesGetStringAcceptPermissions = resolver.getTranslation(this.acceptButton.getResources().getString(2131952039));
                resolverGetTranslationHeaderTextGetResourcesGetStringDialogTitlePermission = resolver.getTranslation(this.headerText.getResources().getString(2131951790));
                resolverGetTranslationLinkTextGetResourcesGetStringStringPermissionTutorialLink = resolver.getTranslation(this.linkText.getResources().getString(2131952449));
                resolverGetTranslationDismissButtonGetResourcesGetStringDialogButtonNotNow = resolver.getTranslation(this.dismissButton.getResources().getString(2131951788));
            }
        }
        // Runs even when resolver is null, so the four views are then handed null rather than left
        // with their earlier text.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setText(this.acceptButton, resolverGetTranslationAcceptButtonGetResourcesGetStringAcceptPermissions);
            BindingAdapters.setText(this.dismissButton, resolverGetTranslationDismissButtonGetResourcesGetStringDialogButtonNotNow);
            BindingAdapters.setText(this.linkText, resolverGetTranslationLinkTextGetResourcesGetStringStringPermissionTutorialLink);
            BindingAdapters.setText(this.headerText, resolverGetTranslationHeaderTextGetResourcesGetStringDialogTitlePermission);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setText(this.labelText, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
