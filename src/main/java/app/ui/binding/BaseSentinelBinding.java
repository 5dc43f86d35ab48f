/*
 * Abstract binding base for a screen with a confirm button, a divider, an icon, a progress bar and
 * several labels and containers, each held in a public final field. Three variables (a string
 * cache, a dialog handler and a running-sentinel view model) live in protected fields and are read
 * back through plain getters. Their setters are abstract, so each concrete subclass marks its own
 * dirty bits and requests its own rebind. A boxed enabled flag is also held, with no accessor
 * here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import adapters.StringCache;
import app.ui.GlobalActionHandler;
import com.beltera.beltera.usescase.sentinel.sentinelrunning.SentinelRunningViewModel;

public abstract class BaseSentinelBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView detailLabel;
    @NonNull
    public final TextView footerLabel;
    // values
    protected StringCache strings;
    protected GlobalActionHandler dialogModel;
    /**
     * Boxed, so it stays null until a subclass assigns it; nothing in this class reads or writes
     * it.
     */
    protected Boolean enabled;
    protected SentinelRunningViewModel sentinelModel;

    protected BaseSentinelBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, MaterialDivider divider, ImageView icon, LinearLayout leftContainer, LinearLayout rightContainer, ProgressBar progressBar, LinearLayout actionRow, TextView titleLabel, TextView subtitleLabel, TextView detailLabel, TextView footerLabel) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.icon = icon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.progressBar = progressBar;
        this.actionRow = actionRow;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.detailLabel = detailLabel;
        this.footerLabel = footerLabel;
    }
    /**
     * Implementations must store the argument in dialogModel, because getDialogModel returns that
     * field directly.
     */
    public abstract void setDialogModel(@Nullable GlobalActionHandler DialogModel);
    public GlobalActionHandler getDialogModel() {
        return dialogModel;
    }

    /**
     * Same contract: the implementation assigns strings, which getStrings returns as is.
     */
    public abstract void setStrings(@Nullable StringCache Strings);
    public StringCache getStrings() {
        return strings;
    }

    /**
     * Same contract again: the implementation assigns sentinelModel, which getSentinelModel
     * returns unchanged.
     */
    public abstract void setSentinelModel(@Nullable SentinelRunningViewModel SentinelModel);
    public SentinelRunningViewModel getSentinelModel() {
        return sentinelModel;
    }
}
