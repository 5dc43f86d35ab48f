/*
 * Declares the shared shape of a loading-screen binding: seven public view references fixed at
 * construction and two variables, a StringCache view model and a MainViewModel navigator. Each
 * subclass implements the setters, while the getters here return the stored fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.usescase.main.MainViewModel;

public abstract class LoadingBinding2 extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final ConstraintLayout rootLayout;
    public final LinearLayout actionsLayout;
    public final ProgressBar progressBar;
    public final LinearLayout footerLayout;
    public final ProgressBar secondaryProgressBar;
    public final TextView titleText;

    /**
     * Protected so that subclass setters can store the value; it is null until one does.
     */
    protected StringCache viewModel;

    protected MainViewModel navigator;

    /**
     * localFieldCount is passed to ViewDataBinding to size its observer slots, and each view
     * argument is stored unchanged in the matching final field.
     */
    protected LoadingBinding2(Object bindingComponent, View root, int localFieldCount
            , FrameLayout contentFrame
            , ConstraintLayout rootLayout
            , LinearLayout actionsLayout
            , ProgressBar progressBar
            , LinearLayout footerLayout
            , ProgressBar secondaryProgressBar
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.rootLayout = rootLayout;
        this.actionsLayout = actionsLayout;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.secondaryProgressBar = secondaryProgressBar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }

    public abstract void setNavigator(@Nullable MainViewModel navigator);
    public MainViewModel getNavigator() {
        return navigator;
    }

}
