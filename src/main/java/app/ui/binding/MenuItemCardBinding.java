/*
 * Binds a clickable menu item card: a card root, an inner constraint layout, an image slot and a
 * text label showing a menu item's title and image. setMenuItem marks the item dirty and schedules
 * a rebind, and executeBindings then picks a background by the item's premium flag and writes the
 * title and drawable to the label. A click on the inner layout goes through a ClickHandler back to
 * handleClick, which runs the item's action. Position, string resolver and action handler are
 * stored without a rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.MenuItem;

import adapters.BindingAdapters;
import adapters.StringCache;
import home.AlertDetailViewModel;
import adapters.DrawableLoader;
import presenters.ClickHandler;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import adapters.ViewBindingHelper;

public class MenuItemCardBinding extends BaseMenuItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {

        // The one view found by id goes to slot 3 and becomes the base class's image view. Slots 0
        // to 2 hold the card, the inner layout and the label.
        sViewsWithIds.put(2131362245, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final CardView cardView;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    @Override
    public final void handleClick(int id, View v) {

        MenuItem photoItem = this.menuItem;
        if (photoItem == null) return;

        Function0<Unit> dataResource = photoItem.getAction();
        if (dataResource == null) return;

        Unit alertItem = dataResource.invoke();
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public MenuItemCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );


        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);

        this.labelView.setTag(null);
        setRootTag(root);

        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 stands for a full rebind, and setMenuItem sets bit 0x4. The masks in
            // executeBindings combine them, so 0x14 matches either one.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Accepted ids are 39 (position), 14 (string resolver), 16 (menu item) and 49 (action
        // handler). Any other id returns false without changing anything, and a value of the wrong
        // type throws ClassCastException at the cast.
        switch (variableId) {

            // position
            case 39: {
                setPosition((Integer) variable);
                break;
            }
            // string resolver
            case 14: {
                setStringResolver((StringCache) variable);
                break;
            }
            // menu item
            case 16: {
                setMenuItem((com.beltera.domain.model.dto.MenuItem) variable);
                break;
            }
            // action handler
            case 49: {
                setActionHandler((AlertDetailViewModel) variable);
                break;
            }

            default:{
                return false;
            }
        }
        return true;
    }

    public void setStringResolver(@Nullable StringCache stringResolver) {

        this.formatter = stringResolver;
    }
    public StringCache getStringResolver() {
        return formatter;
    }
    /**
     * The only setter here that sets a dirty bit (0x4) and notifies property 16, so a new item is
     * redrawn on the next pass.
     */
    public void setMenuItem(@Nullable com.beltera.domain.model.dto.MenuItem menuItem) {

        this.menuItem = menuItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer position) {

        // Stored in the base class's count field. No dirty bit is set, so the views are not
        // rebound for it.
        this.count = position;
    }
    public Integer getPosition() {
        return count;
    }
    public void setActionHandler(@Nullable AlertDetailViewModel actionHandler) {

        this.filter = actionHandler;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits that start the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.beltera.domain.model.dto.MenuItem menuItem = this.menuItem;
        String menuItemTitle = null;
        boolean proFlagJavaLangBooleanFalse = false;
        Drawable menuItemImage = null;
        Drawable menuItemVisitsProVIEWJAVALANGINTEGER0x10L = null;

        if ((dirtyFlags & 0x14L) != 0) {
            // With a null item the title and image stay null and the premium flag stays false, so
            // the label is cleared and the non-premium background is used.
            if(menuItem != null) {
                // read menuItem.title
                menuItemTitle = menuItem.getTitle();
                // read menuItem.premiumRow
                proFlagJavaLangBooleanFalse = menuItem.isPremiumRow();
                // read menuItem.image
                menuItemImage = menuItem.getImage();
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(proFlagJavaLangBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // premium rows get their own background
            menuItemVisitsProVIEWJAVALANGINTEGER0x10L = DrawableLoader.getDrawable(this.contentLayout.getContext(), proFlagJavaLangBooleanFalse ? 2131230921 : 2131231376);
        }

        // Only invalidateAll sets 0x10, so the click listener is attached on full rebinds. For
        // example, after setMenuItem alone the flags are 0x4: 0x4 & 0x14 is nonzero, so the label
        // rebinds, while 0x4 & 0x10 is zero, so the listener is left as is.
        if ((dirtyFlags & 0x10L) != 0) {

            this.contentLayout.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 0x14L) != 0) {

            ViewBindingHelper.setBackground(this.contentLayout, menuItemVisitsProVIEWJAVALANGINTEGER0x10L);

            BindingAdapters.setDrawable(this.labelView, menuItemImage);
            BindingAdapters.setText(this.labelView, menuItemTitle);
        }
    }


}
