/*
 * Abstract binding base for a dialog layout with a single message text view; it also keeps
 * protected slots for a translation cache, a dialog fragment handler, a dialog model and a global
 * action handler, none assigned in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.domain.model.dto.Dialog;
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;

public abstract class DialogBinding4 extends ViewDataBinding {

    public final TextView messageText;

    protected StringCache mViewModel;

    protected ActionDialogFragment mHandler;

    protected Dialog mDialog;

    protected GlobalActionHandler mListHandler;

    protected DialogBinding4(Object markerTag, View view, int fieldId, TextView messageText) {

        super(markerTag, view, fieldId);

        this.messageText = messageText;
    }
}
