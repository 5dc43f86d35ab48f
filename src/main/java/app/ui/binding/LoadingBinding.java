/*
 * Concrete binding for the loading layout: it maps the root and three id-located views into the
 * base class fields. It accepts a StringCache (id 14) and a message (id 37). Neither setter marks
 * anything dirty or requests a rebind, and executeBindings only clears the dirty flags. No
 * variable value is ever written to a view here; the binding carries only the view references and
 * the stored values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public class LoadingBinding extends LoadingBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;

        // The three named views are found by id into slots 1 to 3; slot 0, the root, is found by
        // its tag.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(2131362029, 1);
        sViewsWithIds.put(2131362526, 2);
        sViewsWithIds.put(2131362524, 3);
    }

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ProgressBar) bindings[3], (LinearLayout) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Value 4 is a full refresh and no other bit is ever set, so hasPendingBindings is
            // true only between invalidateAll and the next executeBindings.
            this.mDirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        boolean set;

        if (14 == variableId) {
            setStringResolver((StringCache) value);

            set = true;
        }

        else if (37 == variableId) {
            setMessage((String) value);

            set = true;
        }

        else {
            set = false;
        }

        return set;
    }

    @Override
    public void setStringResolver(StringCache stringResolver) {
        this.stringResolver = stringResolver;
    }

    public void setMessage(String message) {
        // Stored for getMessage only; no dirty bit or rebind follows.
        this.text = message;
    }
    public String getMessage() {
        return text;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }
}
