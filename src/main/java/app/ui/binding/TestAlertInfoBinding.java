/*
 * Declares an icon and a text view for one alert info row. TestAlertInfoBindingImpl reads the icon
 * drawable and the text from the bindable DataTestAlertInfo.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.DataTestAlertInfo;

public abstract class TestAlertInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    /**
     * This is null until setAlertInfo is called.
     */
    @Bindable
    protected DataTestAlertInfo mAlertInfo;

    protected TestAlertInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;

    }

}
