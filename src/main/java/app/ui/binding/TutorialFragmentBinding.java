/*
 * Binds the title and next-button texts of the tutorial pager screen. setResolver sets a dirty bit
 * and requests a rebind, and executeBindings takes and clears the bits under the lock, then sets
 * both texts from resource strings passed through the string cache. With a local field count of 0
 * there are no LiveData observers, and the tutorial model is stored without affecting any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.usescase.alerts.startingalert.alerttutorial.AlertTutorialViewModel;
import adapters.TextBindingAdapter;

public class TutorialFragmentBinding extends TutorialPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 3 to 6 of the 7-slot bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131361976, 3);
        sViewsWithIds.put(2131362321, 4);
        sViewsWithIds.put(2131362854, 5);
        sViewsWithIds.put(2131362542, 6);
    }
    private final ConstraintLayout rootLayout7;
    private final TextView titleView;
    /**
     * Bits: 0x1 resolver, 0x4 full rebind. The constructor's invalidateAll narrows the initial
     * all-ones value to 0x4.
     */
    private long dirtyFlags = -1L;

    public TutorialFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TutorialFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
        this.nextButton.setTag(null);
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so no change callback applies and this always answers false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 14 and 49 are taken; any other id returns false, so the caller knows the
        // variable was not applied.
        boolean variableSet = true;
        if (14 == variableId) {
            setResolver((StringCache) variable);
        } else if (49 == variableId) {
            setTutorialModel((AlertTutorialViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResolver(StringCache resolver) {
        this.resolver = resolver;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setTutorialModel(AlertTutorialViewModel tutorialModel) {
        // Stores the model only: no dirty bit is set and executeBindings never reads it, so the
        // views stay as they were.
        this.tutorialModel = tutorialModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StringCache resolver = this.resolver;
        // Mask 0x5 is the resolver bit or a full rebind, and either one re-translates both texts.
        long resolverDirty = dirtyFlags & 0x5L;
        String titleViewStrResolverResolve;
        String nextButtonStrResolverResolve;
        if (resolverDirty != 0L && resolver != null) {
            titleViewStrResolverResolve = resolver.getTranslation(this.titleView.getResources().getString(2131951996));
            nextButtonStrResolverResolve = resolver.getTranslation(this.nextButton.getResources().getString(2131951616));
        } else {
            // With a dirty bit but no resolver, both views are still given text, and that text is
            // null.
            titleViewStrResolverResolve = null;
            nextButtonStrResolverResolve = null;
        }
        if (resolverDirty != 0L) {
            TextBindingAdapter.setText(nextButton, nextButtonStrResolverResolve);
            TextBindingAdapter.setText(titleView, titleViewStrResolverResolve);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the all-ones start value, counts as a pending rebind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
