/*
 * Binds a layout of a constraint root and one image view with no observed data; its only binding
 * work is to play the icon_in animation on the image when the binding is built or invalidated. The
 * string cache variable is only stored, so setting it schedules no rebind.
 */
package app.ui.binding;

import com.beltera.beltera.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;

public class AlertImageBinding2 extends AlertImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AlertImageBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the image at 1, with no includes or id-only views.
        this(bindingComponent, root, (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AlertImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit executeBindings tests.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int forceDynamic) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (14 != variableId) {
            return false;
        }
        setViewModel((StringCache) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable StringCache viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    protected void executeBindings() {
        long longValue1;
        synchronized (this) {
            longValue1 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The animation replays on each full invalidate, not on view model changes.
        if ((longValue1 & 2) != 0) {
            BindingAdapters.setAnimation(this.iconView, R.anim.icon_in);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
