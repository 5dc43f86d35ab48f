/*
 * Binds a layout of an icon and a text view: clicking the icon calls the listener's handleBack
 * with the root view's context, the text view shows the text variable, and the icon's visibility
 * follows visible. The setters set bits 0x1 (listener), 0x2 (visible) and 0x4 (text), and
 * invalidateAll sets 0x8. executeBindings takes and clears those bits and updates only the views
 * whose mask they match.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.ui.GlobalActionHandler;
import presenters.ClickHandler;

public class GuidelineBinding extends ToolbarBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has no binding expression, so it is mapped by its id into slot 3, after
        // the three tagged views.
        sViewsWithIds.put(2131362222, 3);
    }

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;

    private long mDirtyFlags;

    public GuidelineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root, 1 the icon, 2 the text and 3 the guideline; the super call takes them in
     * the order guideline, icon, text.
     */
    private GuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        mDirtyFlags = -1;
        iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1, 23 and 46 go to listener, visible and text; any other id returns false.
        if (1 == variableId) {
            setListener((GlobalActionHandler) variable);
        } else if (23 == variableId) {
            setVisible((Boolean) variable);
        } else if (46 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(GlobalActionHandler Listener) {
        // The listener is read at click time, and its bit 0x1 is in no mask that executeBindings
        // tests.
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // listener
        GlobalActionHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // getRoot().getContext()
        Context getRootContext = null;



        // Without a listener the click does nothing; getRoot().getContext() is fetched at click
        // time, so it is the context the root view holds at that moment.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            getRootContext = getRoot().getContext();
            listener.handleBack(getRootContext);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component1.visible
        Boolean visible = this.visible;
        // field component3.text
        String text = this.text;
        boolean visibleValue = false;
        int iconViewVisibility = 0;



        // Mask 0xa means visible (0x2) or invalidate (0x8). safeUnbox turns null into false, so an
        // unset visible leaves the icon VISIBLE (0), while true gives 0x8, which is View.GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            visibleValue = ViewDataBinding.safeUnbox(visible);
            if(visibleValue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // the icon is hidden while visible is true
            if(visibleValue) {
                    iconViewVisibility = 0x8;
            }
        }
        // The click listener is attached only on a full invalidate, which the constructor always
        // triggers.
        if ((dirtyFlags & 0x8L) != 0) {
            iconView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            iconView.setVisibility(iconViewVisibility);
        }
        // Mask 0xc means text (0x4) or invalidate (0x8); a null text is still passed on to the
        // adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setText(textView, text);
        }
    }
}
