/*
 * Binds a two-button dialog layout to a StringCache, so that its title, message and both button
 * labels show translated text. The constructor maps the layout's views into a six-slot array and
 * hands them to the base class. It also keeps local aliases for the five text-bearing views.
 * Setting the localizer marks a dirty bit and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, then looks each string up in resources, translates it and
 * writes it to its view.
 */
package app.ui.binding;

import com.beltera.beltera.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;

public class ButtonsDialogBinding2 extends DualButtonBinding {

    private static final IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the localizer changed and bit 0x2 means everything must be rebound. The
     * starting -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    static {
        // No layout is included here, so mapBindings receives null for includes.
        sIncludedLayouts = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 5 is the only view found by id rather than by its binding tag. It reaches the base
        // as the dialog icon, and executeBindings binds nothing to it.
        sViewsWithIds.put(R.id.dialogIcon, 5);
    }

    // This class's names for views that its base holds under other names.
    private final ConstraintLayout buttonsLayout;
    private final TextView messageText;
    private final Button negativeButton;
    private final Button positiveButton;
    private final TextView titleText;
    public ButtonsDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the root container, 1 and 2 are the text views, 3 and 4 are the
        // buttons, and 5 is the icon found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }

    private ButtonsDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.buttonsLayout = this.buttonContainer;
        this.messageText = this.messageView;
        this.negativeButton = this.leftButton;
        this.positiveButton = this.rightButton;
        this.titleText = this.headerView;
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.buttonsLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the texts are written even if no localizer is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 alone is enough because the only mask tested in
            // executeBindings, 0x3, includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not taken.
        if (14 == variableId) {
            setLocalizer((StringCache) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLocalizer(StringCache Localizer) {
        this.stringResolver = Localizer;
        synchronized(this) {
            // Sets 0x1 under the same lock executeBindings uses. It then notifies observers of
            // property 14 and asks for a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getLocalizer() {
        return stringResolver;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears in one locked step, so a setter running during the bind sets a fresh
        // bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringCache strings = this.stringResolver;
        String titleStringResolver = null;
        String messageStringResolver = null;
        String positiveStringResolver = null;
        String negativeStringResolver = null;

        // Mask 0x3 covers a localizer change and a full rebind. Example: after setLocalizer the
        // flags are 0x1, and 0x1 & 0x3 is nonzero, so all four strings are looked up again.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no localizer the four strings stay null and are still written below, so each
            // view receives null text.
            if (strings != null) {
                titleStringResolver = strings.getTranslation(this.titleText.getResources().getString(R.string.dialog_title));
                messageStringResolver = strings.getTranslation(this.messageText.getResources().getString(R.string.dialog_message));
                positiveStringResolver = strings.getTranslation(this.positiveButton.getResources().getString(R.string.action_ok));
                negativeStringResolver = strings.getTranslation(this.negativeButton.getResources().getString(R.string.action_cancel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.negativeButton, negativeStringResolver);
            BindingAdapters.setText(this.positiveButton, positiveStringResolver);
            BindingAdapters.setText(this.titleText, titleStringResolver);
            BindingAdapters.setText(this.messageText, messageStringResolver);
        }
    }
}
