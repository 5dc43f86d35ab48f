package app.ui.binding;

import adapters.StringCache;
import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;
import com.beltera.beltera.usescase.alerts.detail.sentineldetail.SentinelDetailActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_sentinel_detail, the screen of someone else's sentinel: the tabs and the
 * pager of its alerts. It keeps the StringCache (14), the activity (9) and the alert detail view
 * model (49); the activity drives the pager and the tabs.
 */
public class SentinelDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    private final ConstraintLayout rootLayout;
    protected StringCache copies;
    protected SentinelDetailActivity activity;
    protected AlertDetailViewModel viewModel;
    private long mDirtyFlags = -1;

    public SentinelDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SentinelDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.tabLayout.setTag(null);
        this.viewPager = (ViewPager2) bindings[2];
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setCopies((StringCache) variable);
        } else if (9 == variableId) {
            setActivity((SentinelDetailActivity) variable);
        } else if (49 == variableId) {
            setViewModel((AlertDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCopies(StringCache copies) {
        this.copies = copies;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getCopies() {
        return copies;
    }

    public void setActivity(SentinelDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public SentinelDetailActivity getActivity() {
        return activity;
    }

    public void setViewModel(AlertDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public AlertDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
