package app.ui.binding;

import android.view.View;

import com.beltera.domain.model.dto.TrustPhone;
import sentinel.AlertViewModel;

/**
 * Holds one TrustPhone row: container, switch and label. Unlike the other bases it declares no
 * abstract setters, so how phoneStatus and trustPhone get set is left to the subclass.
 */
public abstract class TrustPhoneItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat enabledSwitch;
    @androidx.annotation.NonNull
    public final android.widget.TextView phoneLabel;
    // variables
    @androidx.annotation.Nullable
    protected AlertViewModel phoneStatus;
    @androidx.annotation.Nullable
    protected TrustPhone trustPhone;

    protected TrustPhoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.appcompat.widget.SwitchCompat enabledSwitch
        , android.widget.TextView phoneLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.enabledSwitch = enabledSwitch;
        this.phoneLabel = phoneLabel;
    }
}
