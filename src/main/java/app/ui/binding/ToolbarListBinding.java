/*
 * Binds a list layout whose toolbar is an included layout with a binding of its own. This binding
 * translates the title from the StringCache, passes its listener to the toolbar binding, and
 * forwards invalidateAll, pending-binding checks and the lifecycle owner to it. The dirty bits are
 * 0x1 for a toolbar change, 0x2 for the listener, 0x8 for viewModelHolder and 0x20 for invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.ui.GlobalActionHandler;
import inbox.InboxViewModel;

public class ToolbarListBinding extends ToolbarListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) includes one layout under the tag "toolbar", and that layout's binding
        // goes into slot 2.
        sIncludes.setIncludes(0
                , new String[]{"toolbar"}
                , new int[]{2}
                , new int[]{2131558677});


        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression and is mapped by its id into slot 3.
        sViewsWithIds.put(2131362564, 3);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives onFieldChange a slot 0 for the toolbar binding.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
                , (GuidelineBaseBinding) bindings[2]
        );
        mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        titleView.setTag(null);
        // Makes the toolbar a child of this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The child is invalidated as well, so a full rebind also redraws the toolbar.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still have a dirty toolbar, so both are checked.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar binding gets the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 goes to setListener, 23 to setVisible, 14 to setViewModel and 49 to setItems; any
        // other id returns false.
        if (1 == variableId) {
            setListener((GlobalActionHandler) variable);
        } else if (23 == variableId) {
            setVisible((Boolean) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (49 == variableId) {
            setItems((InboxViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(GlobalActionHandler Listener) {
        // Bit 0x2 is inside mask 0x22, so the next pass hands this listener to the toolbar
        // binding.
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(StringCache ViewModel) {
        this.viewModelHolder = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setItems(InboxViewModel Items) {
        // setItems and setVisible only store the value: they set no dirty bit and send no
        // notification or rebind, and executeBindings reads neither field.
        this.listHandler = Items;
    }

    public void setVisible(Boolean Visible) {
        this.visible = Visible;
    }
    public Boolean getVisible() {
        return visible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((GuidelineBaseBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and reports the change; other field ids are ignored.
     */
    private boolean onToolbarChanged(GuidelineBaseBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GlobalActionHandler listener = this.listener;
        StringCache viewModelHolder = this.viewModelHolder;
        String viewModelHolderListText = null;
        // viewModelHolder != null
        boolean viewModelHolderJavaLangObjectNull_1 = false;



        // Mask 0x28 means viewModelHolder (0x8) or invalidate (0x20); with no StringCache the
        // title is set to null.
        if ((dirtyFlags & 0x28L) != 0) {


            viewModelHolderJavaLangObjectNull_1 = (viewModelHolder) != (null);
        }

        if ((dirtyFlags & 0x28L) != 0) {

                if(viewModelHolderJavaLangObjectNull_1) {
                            viewModelHolderListText = (viewModelHolder.getTranslation((titleView.getResources().getString(2131951970))));
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setText(titleView, viewModelHolderListText);
        }

        // Mask 0x22 means listener (0x2) or invalidate (0x20), so a full rebind also passes the
        // current listener again, even when it is null.
        if ((dirtyFlags & 0x22L) != 0) {
            toolbar.setListener(listener);
        }
        // Runs after the listener is passed, so the toolbar binds it in this same pass rather than
        // in a later one.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
