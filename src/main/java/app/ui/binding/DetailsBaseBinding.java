/*
 * Abstract data-binding base for a details screen with an action button, four TextViews and an
 * included ToolbarBinding, all supplied once by a subclass constructor. It stores a
 * SettingsLauncher item, a string resolver and an enabled flag. Subclasses implement the setters
 * for these, and the getters return the stored fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.permission.SettingsLauncher;
import adapters.StringCache;

public abstract class DetailsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final Button actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView valueText;
    public final ToolbarBinding toolbar;
    // The names the permission screen (app.permission.PermissionFragment) uses for the same texts:
    // the subtitle (viewPlaceholder) and the three list items (left, middle, right), in layout order.
    public final TextView tvSubtitle;
    public final TextView tvItem1;
    public final TextView tvItem2;
    public final TextView tvItem3;
    protected SettingsLauncher dataFormatter;
    protected StringCache viewModel;
    protected Boolean enabledFlag;

    protected DetailsBaseBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 Button actionButton,
                                 TextView titleText,
                                 TextView subtitleText,
                                 TextView detailText,
                                 TextView valueText,
                                 ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.toolbar = toolbar;
        // tvSubtitle, tvItem1, tvItem2 and tvItem3 refer to the same objects as valueText,
        // titleText, subtitleText and detailText, so a change made through either name affects a
        // single view.
        this.tvSubtitle = valueText;
        this.tvItem1 = titleText;
        this.tvItem2 = subtitleText;
        this.tvItem3 = detailText;
    }

    public abstract void setItem(SettingsLauncher dataFormatter);
    public SettingsLauncher getItem() {
        return dataFormatter;
    }

    public abstract void setViewModel(StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }

    /**
     * The flag is a Boolean, so null is a possible value separate from false.
     */
    public abstract void setEnabled(Boolean enabledFlag);
    public Boolean getEnabled() {
        return enabledFlag;
    }
}
