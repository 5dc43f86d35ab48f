/*
 * Holds the views of a scrolling layout for a list-item base binding without binding any data into
 * them. setVariable accepts three variables and two of them are stored, but no setter marks
 * dirtyFlags or requests a rebind. executeBindings therefore only clears the mask that
 * invalidateAll set.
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

/**
 * A ten-slot layout: a ScrollView root plus nine views that the base class receives.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class ScrollFormBinding2 extends AbstractListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    static {
        includes = null;
        // Nine views located by id fill slots 1 to 9; slot 0 is the root.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131362822, 1);
        viewIndexMap.put(2131362306, 2);
        viewIndexMap.put(2131362465, 3);
        viewIndexMap.put(2131362459, 4);
        viewIndexMap.put(2131362462, 5);
        viewIndexMap.put(2131362460, 6);
        viewIndexMap.put(2131362463, 7);
        viewIndexMap.put(2131362461, 8);
        viewIndexMap.put(2131362464, 9);
    }
    // Starts with every bit set. The constructor's invalidateAll sets it to 0x8, and
    // hasPendingBindings reports true until executeBindings zeroes it.
    private long dirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollRoot;

    // This class's own names for variables that its base holds under other names.
    private Integer mCount;
    public ScrollFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIndexMap));
    }
    private ScrollFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound in this layout; only the pending flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1, 14 and 39 are accepted and any other id returns false. Id 1 is accepted, but its
        // setter stores nothing.
        if (1 == variableId) {
            setResultCallback((Object) variable);
        }
        else if (14 == variableId) {
            setStrings((StringCache) variable);
        }
        else if (39 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResultCallback(@Nullable Object ResultCallback) {
    }
    // Stored without marking a change, since no view in executeBindings reads it.
    public void setStrings(@Nullable StringCache Strings) {
        this.stringResolver = Strings;
    }
    public StringCache getStrings() {
        return stringResolver;
    }
    public void setCount(@Nullable Integer Count) {
        // The same Integer goes into mCount and into the base's itemId.
        this.mCount = Count;
        this.itemId = Count;
    }

}
