/*
 * Declares two abstract data-binding bases for a trusted-phone row. TrustPhoneItemBinding carries
 * eleven resolved views and three protected variables: the TrustPhone, a TrustedContactsViewModel
 * and a string resolver. TrustPhoneItemBinding3, visible only inside this package, carries a
 * container, a switch and a label, together with a TrustPhone and an AlertViewModel. Neither class
 * declares setters or getters here, so a concrete subclass fills the protected variables, and both
 * constructors only store the views they receive.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.TrustPhone;
import adapters.StringCache;
import app.zallarel.TrustedContactsViewModel;
import sentinel.AlertViewModel;

public abstract class TrustPhoneItemBinding extends ViewDataBinding {
    // variables
    protected TrustPhone trustPhone;
    protected TrustedContactsViewModel trustPhoneViewModel;
    protected StringCache stringResolver;
    // items
    public final ImageView icon;
    public final LinearLayout phoneRow;
    public final LinearLayout emailRow;
    public final LinearLayout actionRow;
    public final SwitchCompat enabledSwitch;
    public final SwitchCompat notifySwitch;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final TextView detailText;
    public final View divider;

    /**
     * Views arrive already cast by the concrete binding and are stored in final public fields;
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected TrustPhoneItemBinding(Object bindingComponent,
                                    View view,
                                    int localFieldCount,
                                    ImageView icon,
                                    LinearLayout phoneRow,
                                    LinearLayout emailRow,
                                    LinearLayout actionRow,
                                    SwitchCompat enabledSwitch,
                                    SwitchCompat notifySwitch,
                                    TextView titleText,
                                    TextView subtitleText,
                                    TextView statusText,
                                    TextView detailText,
                                    View divider) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.phoneRow = phoneRow;
        this.emailRow = emailRow;
        this.actionRow = actionRow;
        this.enabledSwitch = enabledSwitch;
        this.notifySwitch = notifySwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.divider = divider;
    }
}

/**
 * The three views are annotated non-null, while both variables are nullable and stay null until a
 * subclass assigns them.
 */
abstract class TrustPhoneItemBinding3 extends androidx.databinding.ViewDataBinding {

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

    /**
     * Stores only the three views; the variable fields are left for the concrete binding to set.
     */
    protected TrustPhoneItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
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
