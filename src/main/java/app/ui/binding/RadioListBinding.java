/*
 * Abstract base for a scrollable screen holding a toolbar, two radio options in a group, two
 * icons, a list and three texts. Its variables are a presenter, a StringCache and an
 * AlertsHistoryViewModel. Subclasses implement the three setters, while the base stores the views
 * and exposes getters. selectedItem has neither a setter nor a getter here, so only subclasses can
 * assign or read it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StringCache;
import alerts.AlertsHistoryViewModel;
import app.ui.GlobalActionHandler;

public abstract class RadioListBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView rootScroll;
    
    @NonNull
    public final Guideline startGuide;
    
    @NonNull
    public final Guideline endGuide;
    
    @NonNull
    public final ImageView leftIcon;
    
    @NonNull
    public final ImageView rightIcon;
    
    @NonNull
    public final RadioButton optionOne;
    
    @NonNull
    public final RadioButton optionTwo;
    
    @NonNull
    public final RadioGroup optionGroup;
    
    @NonNull
    public final RecyclerView itemList;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final TextView footerText;

    public final ToolbarBinding header;
    
    protected GlobalActionHandler presenter;
    
    protected StringCache viewModel;
    
    protected AlertsHistoryViewModel listModel;
    
    /**
     * Typed as the view model's companion object and left without any accessor in this class.
     */
    protected AlertsHistoryViewModel.Companion selectedItem;
    
    /**
     * Stores the twelve views and the toolbar binding exactly as given, without tagging or
     * checking any of them.
     */
    protected RadioListBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ScrollView rootScroll, final Guideline startGuide, final Guideline endGuide, final ImageView leftIcon, final ImageView rightIcon, final RadioButton optionOne, final RadioButton optionTwo, final RadioGroup optionGroup, final RecyclerView itemList, final TextView titleText, final TextView subtitleText, final TextView footerText, final ToolbarBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootScroll = rootScroll;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionGroup = optionGroup;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.header = header;
    }

    public abstract void setPresenter(@Nullable GlobalActionHandler presenter);

    public abstract void setViewModel(@Nullable StringCache viewModel);

    public abstract void setListModel(@Nullable AlertsHistoryViewModel listModel);

    // Getters beside the setters, so Kotlin callers can set the variables as properties.
    public GlobalActionHandler getPresenter() {
        return presenter;
    }

    public StringCache getViewModel() {
        return viewModel;
    }

    public AlertsHistoryViewModel getListModel() {
        return listModel;
    }
}
