/*
 * Abstract base for a settings card layout. It keeps twenty-five view references as public finals
 * set once in the constructor: the card, its inner layout, two icons, five rows, five switches and
 * eleven labels. It also keeps three nullable variables: an action handler, a settings model and a
 * translation cache. Subclasses implement the three setters, so change tracking and rebinding
 * belong to them. The getters here only return the stored fields.
 */
package app.ui.binding;

import android.view.View;

import adapters.StringCache;
import app.ui.GlobalActionHandler;
import app.viewmodel.SettingsViewModel;

public abstract class SettingsBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardRoot;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView leadingIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView trailingIcon;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout row1;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout row2;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout row3;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout row4;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout row5;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat switch1;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat switch2;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat switch3;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat switch4;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat switch5;
    @androidx.annotation.NonNull
    public final android.widget.TextView label1;
    @androidx.annotation.NonNull
    public final android.widget.TextView label2;
    @androidx.annotation.NonNull
    public final android.widget.TextView label3;
    @androidx.annotation.NonNull
    public final android.widget.TextView label4;
    @androidx.annotation.NonNull
    public final android.widget.TextView label5;
    @androidx.annotation.NonNull
    public final android.widget.TextView label6;
    @androidx.annotation.NonNull
    public final android.widget.TextView label7;
    @androidx.annotation.NonNull
    public final android.widget.TextView label8;
    @androidx.annotation.NonNull
    public final android.widget.TextView label9;
    @androidx.annotation.NonNull
    public final android.widget.TextView label10;
    @androidx.annotation.NonNull
    public final android.widget.TextView label11;
    // variables
    @androidx.annotation.Nullable
    protected GlobalActionHandler itemActions;
    /**
     * Typed SettingsViewModel; DividerListBinding's field of the same name holds an
     * AlertDetailViewModel instead.
     */
    @androidx.annotation.Nullable
    protected SettingsViewModel settingsItem;
    @androidx.annotation.Nullable
    protected StringCache viewModel;

    /**
     * Views are assigned by position, and runs of them share a type. Passing switch2 where switch1
     * belongs, for example, compiles and then silently wires the fields to the wrong switches.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardRoot
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.ImageView leadingIcon
        , android.widget.ImageView trailingIcon
        , android.widget.LinearLayout row1
        , android.widget.LinearLayout row2
        , android.widget.LinearLayout row3
        , android.widget.LinearLayout row4
        , android.widget.LinearLayout row5
        , androidx.appcompat.widget.SwitchCompat switch1
        , androidx.appcompat.widget.SwitchCompat switch2
        , androidx.appcompat.widget.SwitchCompat switch3
        , androidx.appcompat.widget.SwitchCompat switch4
        , androidx.appcompat.widget.SwitchCompat switch5
        , android.widget.TextView label1
        , android.widget.TextView label2
        , android.widget.TextView label3
        , android.widget.TextView label4
        , android.widget.TextView label5
        , android.widget.TextView label6
        , android.widget.TextView label7
        , android.widget.TextView label8
        , android.widget.TextView label9
        , android.widget.TextView label10
        , android.widget.TextView label11
    ) {
        // The local field count goes to ViewDataBinding, which uses it to size its table of
        // observed fields; the views are assigned only after that call.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.contentLayout = contentLayout;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.switch4 = switch4;
        this.switch5 = switch5;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
    }
    /**
     * An implementation must assign itemActions, because getItem returns that field and stays null
     * until then.
     */
    public abstract void setItem(@androidx.annotation.Nullable GlobalActionHandler item);
    public GlobalActionHandler getItem() {
        return itemActions;
    }
    /**
     * The setter and the field share a name here, unlike DividerListBinding, where setSettings
     * feeds settingsItem.
     */
    public abstract void setSettingsItem(@androidx.annotation.Nullable SettingsViewModel settingsItem);
    public SettingsViewModel getSettingsItem() {
        return settingsItem;
    }
    /**
     * getViewModel returns the protected field, so it shows the last cache a subclass setter
     * stored.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }
}
