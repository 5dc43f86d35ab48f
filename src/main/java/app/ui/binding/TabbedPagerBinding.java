/*
 * Abstract binding base for a tabbed pager screen with a guideline, icon, title, subtitle, tab
 * layout and ViewPager2. It keeps a translation cache, a test-info model and two global action
 * handlers in protected fields. getHandler returns mTabsModel, and mStatusModel has no accessor in
 * this class. The setters for the cache, handler and test info are abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.usescase.alerts.testinfo.TestInfoViewModel;
import app.ui.GlobalActionHandler;

public abstract class TabbedPagerBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final ImageView icon;

    public final TextView title;


    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final TextView subtitle;

    public final androidx.viewpager2.widget.ViewPager2 pager;

    // content model
    protected StringCache mViewModel;


    // click handler
    protected GlobalActionHandler mTabsModel;


    protected TestInfoViewModel mTestInfo;

    protected GlobalActionHandler mStatusModel;

    /**
     * Each view is stored after ViewDataBinding receives the marker tag, root view and field id.
     */
    protected TabbedPagerBinding(Object markerTag, View view, int fieldId, Guideline guideline, ImageView icon
        , TextView title, com.google.android.material.tabs.TabLayout tabLayout, TextView subtitle, androidx.viewpager2.widget.ViewPager2 pager) {

        super(markerTag, view, fieldId);

        this.guideline = guideline;
        this.icon = icon;
        this.title = title;

        this.tabLayout = tabLayout;
        this.subtitle = subtitle;
        this.pager = pager;
    }

    // content
    public abstract void setHandler(GlobalActionHandler model);
    public GlobalActionHandler getHandler() {
        return mTabsModel;
    }

    public abstract void setViewModel(StringCache model);
    public StringCache getViewModel() {
        return mViewModel;
    }


    /**
     * Abstract, so the concrete layout decides whether assigning the model triggers a rebind.
     */
    public abstract void setTestInfo(TestInfoViewModel model);
    public TestInfoViewModel getTestInfo() {
        return mTestInfo;
    }
}
