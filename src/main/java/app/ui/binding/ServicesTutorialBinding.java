package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.beltera.beltera.usescase.servicestutorial.ServicesTutorialViewModel;

import adapters.StringCache;

/**
 * Base of the services tutorial: the pager, the title, the skip button and one tab strip per
 * service type. viewModel translates the texts; servicesViewModel holds the alert type shown.
 */
public abstract class ServicesTutorialBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final ImageView skipButton;
    public final TabLayout tabLayoutSentinelAlarm;
    public final TabLayout tabLayoutSos;
    public final TabLayout tabLayoutPrevalert;
    public final TextView titleText;
    public final ViewPager2 viewPager;

    protected StringCache viewModel;
    protected ServicesTutorialViewModel servicesViewModel;

    protected ServicesTutorialBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, ImageView skipButton, TabLayout tabLayoutSentinelAlarm, TabLayout tabLayoutSos, TabLayout tabLayoutPrevalert, TextView titleText, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.skipButton = skipButton;
        this.tabLayoutSentinelAlarm = tabLayoutSentinelAlarm;
        this.tabLayoutSos = tabLayoutSos;
        this.tabLayoutPrevalert = tabLayoutPrevalert;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(StringCache viewModel);

    public abstract void setServicesViewModel(ServicesTutorialViewModel servicesViewModel);
    public ServicesTutorialViewModel getServicesViewModel() {
        return servicesViewModel;
    }

    // The services tutorial screen sets the variables under these names: copies is the
    // StringCache, viewModel the services view model.
    public StringCache getCopies() {
        return viewModel;
    }

    public void setCopies(StringCache copies) {
        setViewModel(copies);
    }

    public ServicesTutorialViewModel getViewModel() {
        return servicesViewModel;
    }

    public void setViewModel(ServicesTutorialViewModel viewModel) {
        setServicesViewModel(viewModel);
    }
}
