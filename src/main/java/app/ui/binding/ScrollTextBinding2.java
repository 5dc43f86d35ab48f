/*
 * Binds a scrolling layout with a label and a longer text view, both filled with fixed string
 * resources run through a string resolver. setFormatter stores the resolver, sets dirty bit 0x2
 * and requests a rebind, and invalidateAll sets 0x4. executeBindings runs its work when either bit
 * is present, translating both strings and writing them. The position variable is stored without a
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import adapters.TextBindingAdapter;

public class ScrollTextBinding2 extends BaseCounterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {

        // The one view found by id goes to slot 3, which becomes the base class's image view.
        sViewsWithIds.put(2131362306, 3);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView textView;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ScrollTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the scroll view root, 1 the label, 2 the text view and 3 the image view
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScrollTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );


        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);

        this.labelView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

        // Accepts 39 (position) and 14 (string resolver), and other ids return false. The resolver
        // goes through setFormatter, so variable id 14 also marks the texts for rebinding.
        switch (variableId) {

            // position
            case 39: {
                setPosition((Integer) variable);
                break;
            }
            // string resolver
            case 14: {
                setFormatter((StringCache) variable);
                break;
            }

            default:{
                return false;
            }
        }
        return true;
    }

    @Override
    public void setFormatter(@Nullable StringCache formatter) {

        this.formatter = formatter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property 14, the same id setVariable uses for this resolver.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {

        // Stored in the base class's count field with no dirty bit, so the views are not rebound
        // for it.
        this.count = position;
    }
    public Integer getPosition() {
        return count;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String stringViews = null;
        String stringLegal = null;

        StringCache formatter = this.formatter;

        // 0x6 matches a new formatter (0x2) or a full rebind (0x4). A null formatter leaves both
        // strings null, and the block below still writes them, which clears both views.
        if ((dirtyFlags & 0x6L) != 0) {
            // read stringResolver
            if(formatter != null) {
                stringViews = formatter.getTranslation(labelView.getResources().getString(2131951702));
                stringLegal = formatter.getTranslation(textView.getResources().getString(2131951701));
            }

        }

        if ((dirtyFlags & 0x6L) != 0) {

            TextBindingAdapter.setText(this.textView, stringLegal);
            TextBindingAdapter.setText(this.labelView, stringViews);
        }
    }


}
