/*
 * Binds one list card: a CardView holding an image and two text views. Each setter stores a value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views that depend on them. A click on the card goes through a
 * ClickHandler into handleClick, which passes the stored position to the stored select listener.
 */
package app.ui.binding;

import com.beltera.beltera.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.alerts.audio.AlertAudioFragment;
import adapters.TextBindingAdapter;
import presenters.ClickHandler;

public class CardItemBinding extends ImageTextBinding implements ClickHandler.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.cardview.widget.CardView mCardView;
    private final android.view.View.OnClickListener mCallback;
    /**
     * Bits: 1 title, 2 position, 4 select listener, 8 resolver, 16 full rebind; the constructor's
     * invalidateAll replaces the initial -1 with 16.
     */
    private long mDirtyFlags = -1L;

    // This class's names for views that its base holds under other names.
    private final ImageView iconView;
    private final TextView primaryText;
    private final TextView secondaryText;
    // This class's own names for variables that its base holds under other names.
    private AlertAudioFragment.VideoSelectListener onItemSelected;
    private StringCache resolver;
    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the four bound views; with no includes and no id-only views, index 0 is the
        // card and 1 to 3 are the content views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three assignments below copy the base's references, so each alias and its base name
        // point at the same view object.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.iconView = this.thumbnail;
        this.primaryText = this.durationText;
        this.secondaryText = this.nameText;
        this.iconView.setTag(null);
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Click source id 1 is the only one; handleClick ignores the id because the card is the
        // sole source.
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false without touching state, and a value of the wrong type throws
        // ClassCastException at its cast.
        if (4 == variableId) {
            setTitle((String) variable);
        } else if (39 == variableId) {
            setPosition((Integer) variable);
        } else if (1 == variableId) {
            setOnItemSelected((AlertAudioFragment.VideoSelectListener) variable);
        } else if (14 == variableId) {
            setResolver((StringCache) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnItemSelected(AlertAudioFragment.VideoSelectListener OnItemSelected) {
        this.onItemSelected = OnItemSelected;
        // Bit 4 refreshes no view: the listener is read only when the card is clicked.
        this.listener = OnItemSelected;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setResolver(StringCache Resolver) {
        this.resolver = Resolver;
        this.viewModel = Resolver;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            // Like the listener, the position changes no view and is read only by handleClick.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Locals pin the current values for the call; without a listener the click does nothing,
        // and a null position is passed on as is.
        Integer position = this.position;
        AlertAudioFragment.VideoSelectListener onItemSelected = this.onItemSelected;
        if (onItemSelected != null) {
            onItemSelected.onVideoSelected(position);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String SecondaryTxt = null;
        synchronized (this) {
            long dirtyFlags2 = this.mDirtyFlags;
            // Copying and clearing in one locked step means a setter that runs while the views
            // update sets fresh bits for the next pass instead of having them wiped.
            this.mDirtyFlags = 0;
            dirtyFlags = dirtyFlags2;
        }
        String TitleTxt = this.title;
        StringCache ModelTranslations2 = this.resolver;
        // 24 is resolver (8) plus full rebind (16). Example: after only setTitle the flags are 1,
        // so 1 & 24 and 1 & 16 are 0 and only 1 & 17 refreshes the title. With a null resolver the
        // text is set to null.
        if ((24 & dirtyFlags) != 0 && ModelTranslations2 != null) {
            SecondaryTxt = ModelTranslations2.getTranslation(this.primaryText.getResources().getString(2131952306));
        }
        if ((16 & dirtyFlags) != 0) {
            // This runs only on a full rebind, so the entry animation and the click listener are
            // applied once, not on every value change.
            BindingAdapters.bindAnimation(this.thumbnail, R.anim.item_in);
            this.mCardView.setOnClickListener(this.mCallback);
        }
        if ((24 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.primaryText, SecondaryTxt);
        }
        if ((dirtyFlags & 17) != 0) {
            TextBindingAdapter.setText(this.secondaryText, TitleTxt);
        }
    }
}
