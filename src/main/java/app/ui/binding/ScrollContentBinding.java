/*
 * Concrete binding for a scroll layout that extends ServiceItemBinding. It maps a ScrollView root
 * plus four id-located views into the base class fields. It accepts a GlobalActionHandler (id 1),
 * a retry count (id 39) and a StringCache (id 14). The setters only store their values, with no
 * dirty bit, notification or rebind. executeBindings only clears the flags, so none of the three
 * values is written to a view here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.ui.GlobalActionHandler;

public class ScrollContentBinding extends ServiceItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    private final ScrollView scrollRoot;

    static {

        sIncludes = null;

        // Four views are found by id into slots 1 to 4. The root in slot 0 is found by its tag,
        // which is then cleared.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(2131362303, 1);
        sViewsWithIds.put(2131362788, 2);
        sViewsWithIds.put(2131362822, 3);
        sViewsWithIds.put(2131362813, 4);
    }

    public ScrollContentBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ScrollContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);

        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Value 8 is the only bit ever set, so hasPendingBindings reports true just until the
            // next executeBindings.
            this.mDirtyFlags = 8;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        // Ids 1, 39 and 14 return true after storing the value. A wrong type throws
        // ClassCastException, and other ids return false.
        boolean processed;

        if (1 == variableId) {
            this.setServiceInfo((GlobalActionHandler) value);

            processed = true;
        } else if (39 == variableId) {
            this.setRetryCount((Integer) value);

            processed = true;
        } else if (14 == variableId) {
            this.setViewModel((StringCache) value);

            processed = true;
        }

        else {
            processed = false;
        }

        return processed;
    }

    @Override
    public void setServiceInfo(GlobalActionHandler serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    @Override
    public void setViewModel(StringCache viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setRetryCount(Integer retryCount) {
        // Like the other two setters, this only keeps the value in the field; no view changes as a
        // result.
        this.retryCount = retryCount;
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
