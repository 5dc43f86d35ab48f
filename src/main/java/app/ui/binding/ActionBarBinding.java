/*
 * Abstract binding base that keeps five widgets of one layout in public final fields and two
 * protected variable slots that subclasses fill and bind; the constructor only passes the root and
 * local field count to ViewDataBinding and stores the widgets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.alarm.InputHelper;

public abstract class ActionBarBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    // values
    protected StringCache strings;
    protected InputHelper stateModel;

    /**
     * localFieldCount is the number of observable slots ViewDataBinding reserves, whose ids later
     * come back through onFieldChange.
     */
    protected ActionBarBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Button secondaryButton, ImageView iconView, TextView firstLabel, TextView secondLabel) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
