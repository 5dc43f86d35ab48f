/*
 * Binds a status list item whose title and subtitle are two fixed strings run through the
 * StringCache translator. setStringResolver sets bit 2 and invalidateAll sets bit 4, each
 * requesting a rebind. executeBindings clears the flags and, when either bit was set, translates
 * both strings and writes them to the two text views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.StringCache;
import adapters.TextBindingAdapter;
import com.beltera.beltera.R;

public class ItemStatusBinding extends AlertItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // The container has no binding expression, so it is found by id and stored at slot 3,
        // which the constructor passes to the parent as an ImageView.
        VIEWS_WITH_IDS.put(R.id.rl_item_alert_container, 3);
    }

    private final ConstraintLayout rootLayout;
    private final TextView subtitleView;
    private long dirtyFlags = -1L;

    public ItemStatusBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root,
                androidx.databinding.ViewDataBinding.mapBindings(
                        component, root, 4, INCLUDES, VIEWS_WITH_IDS
                )
        );
    }

    private ItemStatusBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // Zero local fields are reserved because nothing is observed, so onFieldChange has nothing
        // to route and returns false.
        super(component, root, 0,
                (TextView) objects[1],
                (ImageView) objects[3]
        );

        titleText.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        subtitleView = (TextView) objects[2];
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4, which mask 6 in executeBindings includes, so both texts are
            // refreshed.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Ids 39 and 14 select the retry count and the translator; any other id returns false.
        if (39 == variableId) {
            setRetryCount((Integer) variable);
        } else if (14 == variableId) {
            setStringResolver((StringCache) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setStringResolver(StringCache viewModel) {
        this.stringResolver = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setRetryCount(Integer retryCount) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.itemCount = retryCount;
    }
    public Integer getRetryCount() {
        return itemCount;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        StringCache vm = stringResolver;
        String titleValue = null;
        String subtitleValue = null;
        // Mask 6 is 2|4, a new translator or a full invalidation. With a null translator both
        // texts are written as null.
        if ((flags & 6L) != 0L && vm != null) {
            titleValue = vm.getTranslation(titleText.getResources().getString(2131951838));
            subtitleValue = vm.getTranslation(subtitleView.getResources().getString(2131951837));
        }
        if ((flags & 6L) != 0L) {
            TextBindingAdapter.setText(titleText, titleValue);
            TextBindingAdapter.setText(subtitleView, subtitleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is the only pending state, because this binding has no included bindings.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
