/*
 * Declares an icon view and a label view for an inbox message row, plus the position, string
 * resolver, message and view model variables that subclasses bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.InboxMessage;

import adapters.StringCache;
import inbox.InboxViewModel;

public abstract class InboxMessageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    // The names the item_message_inbox binding gives the icon and the message text.
    public final ImageView statusIcon;
    public final TextView messageText;

    // variables
    protected Integer position;
    protected StringCache stringResolver;
    protected InboxMessage inboxMessage;
    protected InboxViewModel messageStatus;

    protected InboxMessageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull ImageView iconView
            , @NonNull TextView labelView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.iconView = iconView;
        this.labelView = labelView;
        // statusIcon and messageText are second names for the same two view objects, not separate
        // views, so anything done through one name shows through the other.
        this.statusIcon = iconView;
        this.messageText = labelView;
    }

}
