/*
 * Abstract binding that holds a StringCache and a TestInfoViewModel for a layout of a title, a
 * RecyclerView and a ScrollView. The setters are abstract; getViewModel returns viewModelHolder
 * and getTestInfo returns testInfo, so subclass setters must write those fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StringCache;
import com.beltera.beltera.usescase.alerts.testinfo.TestInfoViewModel;

public abstract class TestInfoBaseBinding extends ViewDataBinding {

    protected StringCache viewModelHolder;
    protected TestInfoViewModel testInfo;
    public final TextView titleView;
    /**
     * The subclass passes these views in, and the final fields keep the same views for the
     * binding's whole life.
     */
    public final RecyclerView itemsView;
    public final ScrollView scrollView;

    protected TestInfoBaseBinding(Object localbinding, View root, int localFieldCount
            , TextView titleView
            , RecyclerView itemsView
            , ScrollView scrollView
    ) {
        super(localbinding, root, localFieldCount);
        this.titleView = titleView;
        this.itemsView = itemsView;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(StringCache ViewModel);
    public StringCache getViewModel() {
        return viewModelHolder;
    }

    public abstract void setTestInfo(TestInfoViewModel TestInfo);
    public TestInfoViewModel getTestInfo() {
        return testInfo;
    }
}
