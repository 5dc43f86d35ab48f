package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.f_2;
import androidx.databinding.q_2;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.alerts.audio.AlertAudioFragment;
import bindingadapters.TextBindingAdapter;
import presenters.ClickHandler;

/**
 * Bits of mDirtyFlags: 1 title, 2 position, 4 onItemSelected, 8 resolver, 16 full rebind. l()
 * tests 24 (resolver or full), 17 (title or full) and 16. handleClick reads position and
 * onItemSelected at the moment of the click.
 */
public class CardItemBinding extends ImageTextBinding implements ClickHandler.Listener {
    private static final androidx.databinding.q_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.cardview.widget.CardView mCardView;
    private final android.view.View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public CardItemBinding(f_2 bindingComponent, View root) {
        // 4 is the length of the bindings array, covering indices 0 to 3.
        this(bindingComponent, root, q_2.F(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(f_2 bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields, so G always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.iconView.setTag(null);
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        P(root);
        this.mCallback = new ClickHandler(this, 1);
        C();
    }

    @Override
    public void C() {
        synchronized (this) {
            // Only the full-rebind bit is set, and every section in l() includes 16.
            this.mDirtyFlags = 16;
        }
        K();
    }

    @Override
    public boolean y() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean G(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean Q(int variableId, Object variable) {
        // Any id other than 4, 39, 1 or 14 returns false.
        boolean variableSet = true;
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
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        e(1);
        super.K();
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        e(4);
        super.K();
    }

    public void setResolver(StringCache Resolver) {
        this.resolver = Resolver;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        e(14);
        super.K();
    }

    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        e(39);
        super.K();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // position may be null and is passed on unchanged. Without a listener, a click does
        // nothing.
        Integer position = this.position;
        AlertAudioFragment.VideoSelectListener onItemSelected = this.onItemSelected;
        if (onItemSelected != null) {
            onItemSelected.onVideoSelected(position);
        }
    }

    @Override
    protected void l() {
        long dirtyFlags = 0;
        String SecondaryTxt = null;
        synchronized (this) {
            long dirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            dirtyFlags = dirtyFlags2;
        }
        String TitleTxt = this.title;
        StringCache ModelTranslations2 = this.resolver;
        // The translated string goes to primaryText and the title to secondaryText. Without a
        // resolver, primaryText is still written with null.
        if ((24 & dirtyFlags) != 0 && ModelTranslations2 != null) {
            SecondaryTxt = ModelTranslations2.getTranslation(this.primaryText.getResources().getString(2131952306));
        }
        if ((16 & dirtyFlags) != 0) {
            // The animation and the card click listener are set only on a full rebind.
            BindingAdapters.bindAnimation(this.iconView, 2130772016);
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
