/*
 * Abstract binding for a screen with an included toolbar binding, an icon, two texts and a custom
 * web view under a root ConstraintLayout. It declares bindable item-selection, selected and
 * translator variables. Subclasses implement the three setters, while reads go through the
 * concrete getters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.beltera.beltera.utils.CustoWebView;
import listener.ItemSelection;
import adapters.StringCache;

public abstract class WebViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected ItemSelection itemSelection;
    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    @Bindable
    protected Boolean selected;
    @Bindable
    protected StringCache resolver;

    /**
     * The view fields are declared below this constructor. They are still final, and each is
     * assigned exactly once here, which Java requires for final fields.
     */
    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , ToolbarBinding headerLayout
            , android.widget.ImageView iconImage
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , CustoWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }

    @NonNull
    public final ToolbarBinding headerLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final CustoWebView webView;


    public abstract void setItemSelection(@Nullable ItemSelection itemSelection);
    public ItemSelection getItemSelection() {
        return itemSelection;
    }

    /**
     * The parameter is named show, but its value is stored as the selected variable.
     */
    public abstract void setSelected(@Nullable Boolean show);
    public Boolean getSelected() {
        return selected;
    }


    public StringCache getResolver() {
        return resolver;
    }

    public abstract void setResolver(@Nullable StringCache resolver);


}
