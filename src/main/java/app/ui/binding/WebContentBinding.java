/*
 * Binds a web content screen that has an included toolbar, a clickable icon and a translated
 * title. setItemSelection sets bit 4, setResolver bit 8, a change of the included toolbar bit 1
 * and invalidateAll bit 16. executeBindings passes the ItemSelection to the toolbar on bit 4 or 16
 * and writes the title on bit 8 or 16. On bit 16 it also passes false to the toolbar's setVisible
 * and attaches the icon's click listener. A click on the icon reports the inverse of the clicked
 * view's selected state to the ItemSelection.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltera.beltera.utils.CustoWebView;

import adapters.BindingAdapters;
import adapters.StringCache;
import presenters.ClickHandler;
import listener.ItemSelection;

public class WebContentBinding extends WebViewBinding implements ClickHandler.Listener {

    /**
     * There are seven slots: slot 0 includes the toolbar layout into slot 3, and three further
     * views with ids fill slots 4, 5 and 6.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{2131558677});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362012, 4);
        sViewsWithIds.put(2131362704, 5);
        sViewsWithIds.put(2131362863, 6);
    }

    private final ConstraintLayout rootLayout9;
    private final View.OnClickListener toggleClickListener;
    private long dirtyFlags;

    public WebContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WebContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, field 0, which is the included toolbar, observed through
        // onFieldChange.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[4]
                , (ToolbarBinding) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (CustoWebView) bindings[6]);
        this.dirtyFlags = -1L;
        // Registers the included toolbar as a contained child of this binding.
        setContainedBinding(this.headerLayout);

        this.iconImage.setTag(null);
        this.rootLayout9 = (ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source id 1; onClick does not check it.
        this.toggleClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    /**
     * fieldId 0 means the whole toolbar binding changed, and that sets bit 1.
     */
    private boolean onToolbarChanged(ToolbarBinding headerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.headerLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Ids 5, 1 and 14 map to the selected flag, the ItemSelection and the resolver.
        if (5 == variableId) {
            this.setSelected((Boolean) value);
        } else if (1 == variableId) {
            this.setItemSelection((ItemSelection) value);
        } else if (14 == variableId) {
            this.setResolver((StringCache) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemSelection(ItemSelection value) {
        this.itemSelection = value;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setResolver(StringCache value) {
        this.resolver = value;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        final ItemSelection callbacks = this.itemSelection;
        if (callbacks != null && view != null) {
            view.isSelected();
            callbacks.setSelected(!view.isSelected());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemSelection handler = this.itemSelection;
        StringCache resolver = this.resolver;
        // Mask 20 is bit 4 (ItemSelection) or bit 16 (full refresh), and mask 24 is bit 8
        // (resolver) or bit 16.
        long selectedFlag = dirtyFlags & 20L;
        long resolverFlag = dirtyFlags & 24L;
        String titleString = null;
        if (resolverFlag != 0L && resolver != null) {
            titleString = resolver.getTranslation(this.titleText.getResources()
                    .getString(2131951896));
        }
        if (selectedFlag != 0L) {
            this.headerLayout.setListener(handler);
        }
        // Only a full refresh hides the toolbar and attaches the listener, so these steps run once
        // per invalidateAll.
        if ((dirtyFlags & 16L) != 0L) {
            this.headerLayout.setVisible(false);
            this.iconImage.setOnClickListener(this.toggleClickListener);
        }
        if (resolverFlag != 0L) {
            BindingAdapters.setText(this.titleText, titleString);
        }
        // The toolbar runs its pending bindings after it has received the listener and the
        // visibility set above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The binding also counts as pending while the toolbar still has work.
        return this.headerLayout.hasPendingBindings();
    }
}
