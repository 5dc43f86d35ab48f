/*
 * Concrete binding for the tabbed pager layout whose only bound behavior is a click on the icon,
 * which is forwarded to the tabs handler's handleBack with the root view's context. Of the four
 * variables, only setHandler sets a dirty bit and requests a rebind; the cache, test info and
 * status handler are just stored. executeBindings attaches the icon's listener on a full refresh,
 * which the constructor triggers through invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.R;
import presenters.ClickHandler;
import app.ui.GlobalActionHandler;

public class TabbedPagerWithGuideBinding extends TabbedPagerBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expressions are found by id into slots 2 to 6; the icon in slot 1
        // and the root in slot 0 are not listed here.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
    }

    // views
    private final ConstraintLayout rootLayout;

    // handler
    private final View.OnClickListener clickCallback;

    // dirty flags
    private long mDirtyFlags = -1;

    public TabbedPagerWithGuideBinding(DataBindingComponent bindingComponent,
        View root) {
        // Seven slots: root, icon, title, subtitle, guideline, pager, tabs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TabbedPagerWithGuideBinding(DataBindingComponent bindingComponent, View root,
        Object[] views) {

        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) views[4]
            , (android.widget.ImageView) views[1]
            , (android.widget.TextView) views[2]
            , (com.google.android.material.tabs.TabLayout) views[6]
            , (android.widget.TextView) views[3]
            , (androidx.viewpager2.widget.ViewPager2) views[5]
        );

        // views
        this.icon.setTag(null);

        this.rootLayout = (ConstraintLayout) views[0];

        this.rootLayout.setTag(null);


        setRootTag(root);
        // The 1 comes back as onClick's viewId; onClick ignores it because the icon is the only
        // clickable view.
        clickCallback = new ClickHandler(this, 1); // enable clicks

        invalidateAll();
    }

    /**
     * Marks all bindings dirty.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x10 is the only bit executeBindings tests, so this is what installs the icon
            // listener.
            mDirtyFlags = 0x10L;
        }

        requestRebind();
    }

    /**
     * No observed fields.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Ids 2, 1, 14 and 49 go to the status handler, the tabs handler, the cache and the test
        // info; any other id returns false.
        if (2 == variableId) {
            setStatusHandler((GlobalActionHandler) variable);
        } else if (1 == variableId) {
            setHandler((GlobalActionHandler) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (49 == variableId) {
            setTestInfo((com.beltera.beltera.usescase.alerts.testinfo.TestInfoViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    // Callback.
    @Override
    public void setHandler(GlobalActionHandler model) {

        this.mTabsModel = model;

        synchronized (this) {
            // Bit 0x2 is tested nowhere in executeBindings, so the rebind redraws nothing; the new
            // handler takes effect because onClick reads mTabsModel at click time.
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(StringCache model) {

        // Stored without a dirty bit or a rebind; no binding in this class reads the cache.
        this.mViewModel = model;

    }

    @Override
    public void setTestInfo(
        com.beltera.beltera.usescase.alerts.testinfo.TestInfoViewModel model) {

        // Also stored without a rebind, and no binding reads it.
        this.mTestInfo = model;

    }

    public void setStatusHandler(GlobalActionHandler model) {

        // Kept only for getStatusHandler; nothing in this class reads it otherwise.
        this.mStatusModel = model;

    }
    public GlobalActionHandler getStatusHandler() {
        return mStatusModel;
    }

    @Override
    public final void onClick(int viewId, View view) {

        // Icon click goes to the handler with the root view's context.
        GlobalActionHandler model = this.mTabsModel;

        // With no handler set, a click on the icon does nothing.
        if (null != model) {
            model.handleBack(this.getRoot().getContext());
        }

    }

    /**
     * Bind callbacks.
     */
    @Override
    protected void executeBindings() {

        long mDirtyFlags = 0;

        synchronized (this) {
            // Copying and clearing under the lock keeps bits raised during this pass for the next
            // one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        if ((mDirtyFlags & 0x10L) != 0) {


            // Set listeners.
            /*
            Setting a listener sets behavior on UI element.
            Set only once, does NOT reset on the changed fields (e.g., text).
            */

            this.icon.setOnClickListener(this.clickCallback);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bit 0x2 left by setHandler also counts as pending, although it changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
}
