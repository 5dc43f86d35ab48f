/*
 * Abstract holder for an info screen layout. It keeps eight view references, including a nested
 * ToolbarBinding, as public finals set once by the constructor. It also keeps four nullable
 * variables, which subclasses store through the abstract setters. Each getter returns its
 * protected field directly, so how a change is tracked and rebound is left to the subclass.
 */
package app.ui.binding;

import android.view.View;

import adapters.StringCache;
import com.beltera.beltera.usescase.info.InfoViewModel;

public abstract class BaseInfoBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.Button actionButton;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconImage;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView footerText;
    /**
     * This is the binding object of an included layout, not a plain View, so its own views are
     * reached through it.
     */
    @androidx.annotation.NonNull
    public final ToolbarBinding headerView;
    // variables
    @androidx.annotation.Nullable
    protected Integer countValue;
    @androidx.annotation.Nullable
    protected Boolean enabledFlag;
    @androidx.annotation.Nullable
    protected InfoViewModel info;
    @androidx.annotation.Nullable
    protected StringCache viewModel;

    /**
     * The subclass finds the views and passes them in this order; each one is assigned to the
     * field of the same name. Swapping two views of the same type, such as titleText and
     * subtitleText, would compile and then bind the wrong view.
     */
    protected BaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView iconImage
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView footerText
        , ToolbarBinding headerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.headerView = headerView;
    }
    /**
     * An implementation has to write countValue for getCountValue to see the value; a subclass
     * that stores it only under another name leaves this getter returning null.
     */
    public abstract void setCountValue(@androidx.annotation.Nullable Integer countValue);
    public Integer getCountValue() {
        return countValue;
    }
    public abstract void setEnabledFlag(@androidx.annotation.Nullable Boolean enabledFlag);
    public Boolean getEnabledFlag() {
        return enabledFlag;
    }
    /**
     * Same contract as above: getInfo reads the info field, so a setInfo implementation must
     * assign it.
     */
    public abstract void setInfo(@androidx.annotation.Nullable InfoViewModel info);
    public InfoViewModel getInfo() {
        return info;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }
}
