/*
 * Binds one inbox message card: the message text, plus colors, tints and an icon chosen by whether
 * the message priority is 1. Setting the item or the handler marks a dirty bit and requests a
 * rebind, while the position and localizer are only stored. executeBindings takes and clears the
 * bits under the lock, picks the red or gray styling and writes it to the views. Tapping the card
 * passes the message's type id to a function taken from the handler.
 */
package app.ui.binding;

import com.beltera.beltera.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.InboxMessage;

import adapters.BindingAdapters;
import adapters.StringCache;
import inbox.InboxViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import presenters.ClickHandler;
import adapters.DrawableLoader;
import adapters.ColorStateUtils;
import adapters.DrawableBinder;
import adapters.TextBindingAdapter;

public class InboxMessageItemBinding extends InboxMessageBinding implements ClickHandler.Listener {

    private static final IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x4 item changed, 0x8 handler changed, 0x10 full rebind.
     */
    private long mDirtyFlags = -1;
    private final CardView cardView;
    private final ImageView iconView;
    private final View.OnClickListener listener;

    static {
        sIncludedLayouts = null;

        // Both are null: every view is found through its layout tag, and no layout is included.
        sViewsWithIds = null;
    }

    public InboxMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    private InboxMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four slots: 0 is the card, 1 the icon, 2 the message text and 3 the status icon. The
        // last two go to the base.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        this.statusIcon.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // One listener is created for the card and reused. It is attached only on a full rebind.
        this.listener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is included in both masks tested in executeBindings, so a full rebind redoes
            // every step.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 39, 14, 27 and 49 select the position, the localizer, the item and the handler. Any
        // other id returns false.
        if (39 == variableId) {
            setPosition((Integer) variable);
        }
        else if (14 == variableId) {
            setLocalizer((StringCache) variable);
        }
        else if (27 == variableId) {
            setItem((InboxMessage) variable);
        }
        else if (49 == variableId) {
            setHandler((InboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLocalizer(StringCache Localizer) {
        // Stored only: no dirty bit is set and no rebind is requested.
        this.stringResolver = Localizer;
    }
    public StringCache getLocalizer() {
        return stringResolver;
    }

    public void setItem(InboxMessage Item) {
        this.inboxMessage = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public InboxMessage getItem() {
        return inboxMessage;
    }

    public void setPosition(Integer Position) {
        this.position = Position;
    }
    public Integer getPosition() {
        return position;
    }

    public void setHandler(InboxViewModel Handler) {
        this.messageStatus = Handler;
        synchronized(this) {
            // Neither mask tested in executeBindings includes 0x8, so no view changes here.
            // onClick reads the handler at tap time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public InboxViewModel getHandler() {
        return messageStatus;
    }

    @Override
    public final void onClick(int id, View view) {
        InboxViewModel handler = this.messageStatus;
        InboxMessage message = this.inboxMessage;
        // Acts only if the handler, its type function and the message are all non-null. The
        // function gets the message's type id, and its Unit result is discarded.
        if (handler != null) {
            Function1<Integer, Unit> permissions = handler.getTypeMap();
            if (permissions != null) {
                if (message != null) {
                    Unit alert = permissions.invoke(message.getTypeId());
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int inboxMessageColor = 0;
        Drawable inboxMessageDrawable = null;
        String inboxMessageMessage = null;
        int inboxMessageColor2 = 0;
        int inboxMessageColor3 = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InboxMessage message = this.inboxMessage;

        // Mask 0x14 is a new item or a full rebind. With no item the text stays null and priority
        // stays 0, so the gray styling is used.
        if ((dirtyFlags & 0x14L) != 0) {
            int priority = 0;
            if (message != null) {
                inboxMessageMessage = message.getMessage();
                priority = message.getPriority();
            }
            // Only priority 1 counts as urgent. Example: priority 1 gives the red drawable, a red
            // card tint and white text and icon. Priority 2 gives the gray drawable, a white card
            // tint and gray text and icon.
            boolean urgent = priority == 1;
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= urgent ? 0x1540L : 0xaa0L;
            }
            int drawableId = urgent ? R.drawable.rounded_button_red : R.drawable.rounded_button_gray;
            inboxMessageDrawable = DrawableLoader.getDrawable(this.iconView.getContext(), drawableId);
            inboxMessageColor = urgent ? getColorFromResource(this.cardView, R.color.red) : getColorFromResource(this.cardView, R.color.white);
            inboxMessageColor2 = urgent ? getColorFromResource(this.messageText, R.color.white) : getColorFromResource(this.messageText, R.color.gray);
            inboxMessageColor3 = urgent ? getColorFromResource(this.statusIcon, R.color.white) : getColorFromResource(this.statusIcon, R.color.gray);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs before the block below, which on API 21 and up sets the status icon's tint list
            // from the priority color on the same pass.
            BindingAdapters.setTintAttr(this.statusIcon, R.attr.colorOnSecondary);
            this.cardView.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Tint lists are set only on API 21 and up. Older devices still get the drawable, the
            // text color and the text.
            if (getBuildSdkInt() >= 21) {
                this.statusIcon.setImageTintList(ColorStateUtils.getColorStateList(inboxMessageColor3));
                this.cardView.setBackgroundTintList(ColorStateUtils.getColorStateList(inboxMessageColor));
            }
            DrawableBinder.setDrawable(this.iconView, inboxMessageDrawable);
            this.messageText.setTextColor(inboxMessageColor2);
            TextBindingAdapter.setText(this.messageText, inboxMessageMessage);
        }
    }
}
