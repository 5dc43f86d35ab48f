/*
 * Abstract binding for the alert detail screen, holding the add button, the included alert info
 * binding and a content frame. It also holds three variables: a StringCache, an
 * AlertDetailViewModel and the activity's click handler. Subclasses supply the two abstract
 * setters and run the binding pass; the getters here only return the stored fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import adapters.StringCache;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;

public abstract class AlertDetailBinding9 extends androidx.databinding.ViewDataBinding {

    public final FloatingActionButton addFab;
    public final AlertInfoBinding alertInfoLayout;
    public final FrameLayout contentFrame;
    protected StringCache viewModel;
    protected AlertDetailViewModel alertDetailViewModel;
    /**
     * Unlike the other two variables, this one has no abstract setter here; the subclass writes
     * it.
     */
    protected AlertDetailActivity.AlertDetailActions clickHandler;

    protected AlertDetailBinding9(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton addFab, AlertInfoBinding alertInfoLayout, FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFab = addFab;
        this.alertInfoLayout = alertInfoLayout;
        this.contentFrame = contentFrame;
    }
    public abstract void setViewModel(StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }

    public abstract void setAlertDetailViewModel(AlertDetailViewModel alertDetailViewModel);
    public AlertDetailViewModel getAlertDetailViewModel() {
        return alertDetailViewModel;
    }
}
