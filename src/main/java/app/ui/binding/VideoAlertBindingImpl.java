/*
 * Fills three texts in a video alert layout with translated resource strings. setResolver stores
 * the translator, sets bit 0x2 and requests a rebind. executeBindings takes and clears the bits
 * under the lock and, when 0x2 or the full-rebind bit 0x8 is present, translates and writes the
 * button, status and title texts. The other two variables are stored without affecting the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltera.beltera.R;
import com.beltera.beltera.usescase.alerts.video.VideoAlertViewModel;
import adapters.TextBindingAdapter;
import media.VideoItem;
import adapters.BindingAdapters;
import adapters.StringCache;

public class VideoAlertBindingImpl extends VideoAlertBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * linearLayout1 takes slot 4, after the bound views in slots 0 to 3, so mapBindings is asked
     * for 5 slots. The constructor passes that slot to the parent as the thumbnail.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayout1, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView statusText;
    /**
     * Dirty bits: 0x2 translator set, 0x8 full rebind. The initial -1 is replaced by 0x8 in the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public VideoAlertBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoAlertBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The local field count of 0 means no observables, matching onFieldChange returning false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the layout tags that mapBindings used to find the bound views.
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts ids 1, 14 and 49 and returns false for any other. A value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setOptions((VideoItem) value);
        }
        else if (14 == variableId) {
            setResolver((StringCache) value);
        }
        else if (49 == variableId) {
            setVideoAlert((VideoAlertViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResolver(@Nullable StringCache resolver) {
        this.resolver = resolver;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * setOptions and setVideoAlert only store their values. They set no dirty bit and request no
     * rebind.
     */
    public void setOptions(@Nullable VideoItem options) {
        this.alertPreview = options;
    }
    public VideoItem getOptions() {
        return alertPreview;
    }
    public void setVideoAlert(@Nullable VideoAlertViewModel videoAlert) {
        this.videoAlert = videoAlert;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringCache resolver = this.resolver;
        String localizeResolveString = null;
        String localizeResolveString1 = null;
        String localizeResolveString2 = null;

        // Mask 0xa matches the translator bit or the full-rebind bit. Example: setResolver(null)
        // sets 0x2, the three strings stay null, and null is written to all three views.
        if ((dirtyFlags & 0xaL) != 0) {

                if (resolver != null) {
                    // Each resource id is resolved against the target view's Resources, and the
                    // text passes through getTranslation before it reaches the view.
                    localizeResolveString = resolver.getTranslation(actionButton.getResources().getString(2131951616));
                    localizeResolveString2 = resolver.getTranslation(titleText.getResources().getString(2131952427));
                    localizeResolveString1 = resolver.getTranslation(statusText.getResources().getString(2131951846));
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setValue(this.actionButton, localizeResolveString);
            TextBindingAdapter.setText(this.statusText, localizeResolveString1);
            TextBindingAdapter.setText(this.titleText, localizeResolveString2);
        }
    }
}
