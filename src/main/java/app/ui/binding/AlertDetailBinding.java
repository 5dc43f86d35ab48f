/*
 * Holds typed references to a detail screen's views along with the bindable variables a subclass
 * fills in. The views are a root constraint layout, two buttons, a progress bar, a tab layout with
 * a pager, a title and a nested toolbar binding. Presenter, view model and detail handler each
 * have an abstract setter and a plain getter. mAlert and mActivity are declared bindable but have
 * no accessors here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.GlobalActionHandler;
import com.google.android.material.tabs.TabLayout;
import com.beltera.domain.model.dto.Alert;
import com.beltera.beltera.usescase.alerts.prevalert.detail.PrevAlertDetailActivity;

public abstract class AlertDetailBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * This field is typed as ToolbarBinding rather than as a view class, so the toolbar's own
     * views are reached through this object.
     */
    @NonNull
    public final ToolbarBinding tabsContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ViewPager2 pager;

    @Bindable
    protected GlobalActionHandler mPresenter;
    @Bindable
    protected StringCache mViewModel;
    @Bindable
    protected Alert mAlert;
    @Bindable
    protected com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel mDetailHandler;
    @Bindable
    protected PrevAlertDetailActivity mActivity;

    /**
     * The constructor only stores the views, which the subclass supplies already cast from the
     * inflated tree. The subclass also passes its count of observable fields on to
     * ViewDataBinding.
     */
    protected AlertDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, Button firstButton, Button secondButton, ToolbarBinding tabsContainer, ProgressBar progressBar, LinearLayout linearContainer, TabLayout tabLayout, TextView titleView, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.tabsContainer = tabsContainer;
        this.progressBar = progressBar;
        this.linearContainer = linearContainer;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.pager = pager;

    }

    public abstract void setPresenter(@Nullable GlobalActionHandler presenter);
    public GlobalActionHandler getPresenter() {
        return mPresenter;
    }
    public abstract void setViewModel(@Nullable StringCache viewModel);
    public StringCache getViewModel() {
        return mViewModel;
    }

    /**
     * The setter is abstract so the subclass can record the change and schedule a rebind. The
     * getter returns whatever was last stored, or null before that.
     */
    public abstract void setDetailHandler(@Nullable com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel detailHandler);
    public com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel getDetailHandler() {
        return mDetailHandler;
    }

}
