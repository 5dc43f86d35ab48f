/*
 * Abstract base for a list-like layout of eight rows, seven labels, two icons and two material
 * dividers. Its three nullable variables are an action handler, an alert detail model and a
 * translation cache. Views are fixed at construction, while variables are written by subclass
 * setters and read back here. Setter and field names differ: setItem and getItem pair with
 * itemActions, and setSettings and getSettings pair with settingsItem.
 */
package app.ui.binding;

import android.view.View;

import adapters.StringCache;
import app.ui.GlobalActionHandler;
import home.AlertDetailViewModel;

public abstract class DividerListBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.divider.MaterialDivider divider1;
    @androidx.annotation.NonNull
    public final com.google.android.material.divider.MaterialDivider divider2;
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon1;
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon2;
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
    public final android.widget.LinearLayout row6;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout row7;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout row8;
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
    // variables
    @androidx.annotation.Nullable
    protected GlobalActionHandler itemActions;
    /**
     * Paired with setSettings and getSettings, not with a setter named after the field.
     */
    @androidx.annotation.Nullable
    protected AlertDetailViewModel settingsItem;
    @androidx.annotation.Nullable
    protected StringCache viewModel;

    /**
     * Arguments are matched to fields by position, and many share a type. Passing row3 and row4
     * swapped, for example, compiles but wires each field to the other row.
     */
    protected DividerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.divider.MaterialDivider divider1
        , com.google.android.material.divider.MaterialDivider divider2
        , android.widget.ImageView icon1
        , android.widget.ImageView icon2
        , android.widget.LinearLayout row1
        , android.widget.LinearLayout row2
        , android.widget.LinearLayout row3
        , android.widget.LinearLayout row4
        , android.widget.LinearLayout row5
        , android.widget.LinearLayout row6
        , android.widget.LinearLayout row7
        , android.widget.LinearLayout row8
        , android.widget.TextView label1
        , android.widget.TextView label2
        , android.widget.TextView label3
        , android.widget.TextView label4
        , android.widget.TextView label5
        , android.widget.TextView label6
        , android.widget.TextView label7
    ) {
        // The local field count goes to ViewDataBinding, which uses it to size its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
    }
    /**
     * These setters hold no logic here; an implementation must write itemActions, settingsItem and
     * viewModel, and must handle dirty tracking and rebinding itself.
     */
    public abstract void setItem(@androidx.annotation.Nullable GlobalActionHandler item);
    public abstract void setSettings(@androidx.annotation.Nullable AlertDetailViewModel settings);
    public abstract void setViewModel(@androidx.annotation.Nullable StringCache viewModel);

    // Getters beside the setters, so Kotlin callers can set the variables as properties.
    public GlobalActionHandler getItem() {
        // Returns null until a setItem implementation has assigned itemActions.
        return itemActions;
    }

    public AlertDetailViewModel getSettings() {
        // Reads settingsItem, the field that setSettings is expected to fill.
        return settingsItem;
    }

    public StringCache getViewModel() {
        // Reads the protected viewModel field directly, so this getter sees whatever the subclass
        // setter last stored there.
        return viewModel;
    }
}
