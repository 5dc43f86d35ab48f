/*
 * Abstract view binding with an icon image and an info text, and a protected DataInfo value a
 * subclass can bind; it only stores the views and offers no setter for the value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.DataInfo;

public abstract class DataInfoBindingBase extends ViewDataBinding {

// values
    protected DataInfo dataInfo;
// views
    public final ImageView iconImage;
    public final TextView infoText;

    protected DataInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , TextView infoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.infoText = infoText;
    }

}
