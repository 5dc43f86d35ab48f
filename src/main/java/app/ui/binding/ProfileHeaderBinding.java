/*
 * Binds one card row from a CardItem: an icon, title, subtitle and value texts, a divider and the
 * title's background tint. Setting the item or invalidating marks dirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags and pushes every item value to the views
 * in one pass, while the title's click listener is attached only on a full invalidate. Clicking
 * the title runs the item's action callback.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import home2.CardItem;
import presenters.ClickHandler;
import adapters.ColorStateUtils;
import adapters.DrawableBinder;
import adapters.TextBindingAdapter;

public class ProfileHeaderBinding extends InfoItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Both are null because this layout has no included layouts and no views bound only by id.
        includedLayouts = null;
        viewsWithIds = null;
    }

    // views
    private final ConstraintLayout rootLayout;
    private final View divider;
    // listeners
    private final View.OnClickListener clickListener1;
    // dirty flag
    private long dirtyFlags = -1L;

    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the icon, 2 to 4 the texts and 5 the divider; the local field
        // count is zero, since nothing here is observed.
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
              , (TextView) bindings[4]
              , (TextView) bindings[3]
              , (TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidate; it is also the only bit that attaches the click
                // listener, and the constructor sets it through this call.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 36 and 33 both set the item, and either way the change is announced as property 36.
        if (36 == variableId) {
            setItemViewModel((CardItem) variable);
        }
        // 33 is the id the list adapter's view holder (app.ui.ItemViewHolder) gives every row's
        // item, the way the home list (home2.HomeFragment) binds its cards.
        else if (33 == variableId) {
            setItemViewModel((CardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks a new item, so the next executeBindings rewrites every item view but leaves
     * the click listener as it is.
     */
    public void setItemViewModel(CardItem itemViewModel) {
        this.viewModel = itemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public CardItem getItemViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardItem viewModel = this.viewModel;
        // 0x3 covers both a new item (0x1) and a full invalidate (0x2).
        long itemChanged = dirtyFlags & 0x3L;
        String title = null;
        Drawable icon = null;
        // 0 is View.VISIBLE; the divider stays visible unless the item hides it.
        int dividerVisibility = 0;
        String value;
        String subtitle;
        int tintColor;
        int textColor;

        if (itemChanged != 0L) {
            boolean dividerVisible;
            // A null item leaves the title null and sets both colors to 0, so the views take these
            // empty values instead of keeping old ones.
            if (viewModel != null) {
                title = viewModel.getTitle();
                dividerVisible = viewModel.isDividerVisible();
                icon = viewModel.getIcon();
                value = viewModel.getValue();
                subtitle = viewModel.getSubtitle();
                tintColor = viewModel.getTintColor();
                textColor = viewModel.getTextColor();
            } else {
                icon = null;
                value = null;
                subtitle = null;
                textColor = 0;
                dividerVisible = false;
                tintColor = 0;
            }
            if (itemChanged != 0L) {
                // 0x8 records a visible divider and 0x4 a hidden one; both are set only in this
                // local copy.
                dirtyFlags |= dividerVisible ? 0x8L : 0x4L;
            }
            if (!dividerVisible) {
                // 8 is View.GONE, so a hidden divider also takes no space.
                dividerVisibility = 8;
            }
        } else {
            title = null;
            value = null;
            subtitle = null;
            textColor = 0;
            tintColor = 0;
        }

        if ((0x3L & dirtyFlags) != 0) {
                DrawableBinder.setDrawable(this.iconView, icon);
                this.divider.setVisibility(dividerVisibility);
                TextBindingAdapter.setText(this.titleText, title);
                TextBindingAdapter.setText(this.subtitleText, subtitle);
                this.subtitleText.setTextColor(textColor);
                TextBindingAdapter.setText(this.valueText, value);
                this.valueText.setTextColor(textColor);
            // setBackgroundTintList exists only from API 21, so older devices skip the tint.
            if(getBuildSdkInt() >= 21) {

                    this.titleText.setBackgroundTintList(ColorStateUtils.toColorStateList(tintColor));
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.titleText.setOnClickListener(clickListener1);
        }
    }

    /**
     * Every click source takes the same path and sourceId is ignored; nothing happens when the
     * item or its action is null, and the Unit result is discarded.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        CardItem viewModel = this.viewModel;
        if((viewModel) != (null)) {
            Function0 clickEvent = viewModel.getAction();
            if(clickEvent != null) {
                Unit alertItem = (Unit) clickEvent.invoke();
            }
        }
    }
}
