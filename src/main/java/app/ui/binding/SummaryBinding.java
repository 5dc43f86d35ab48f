/*
 * Concrete binding for the four-row status layout that fills each label with a translated string.
 * setStrings stores the cache, marks bit 0x2 and requests a rebind. executeBindings then looks up
 * four string resources through the label views' Resources, runs each one through
 * StringCache.getTranslation and writes the results with TextBindingAdapter.setText. Bit 0x4 is
 * the full-refresh bit that invalidateAll sets.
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

import com.beltera.beltera.R;

import adapters.StringCache;
import adapters.TextBindingAdapter;

public class SummaryBinding extends ImageStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_IDS;

    static {
        INCLUDES = null;
        // Views found by these ids, rather than by binding tags, are placed by mapBindings into
        // slots five to eight, which the private constructor casts to the four icons.
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(R.id.scroll, 5);
        SPARSE_IDS.put(R.id.img_rocket, 6);
        SPARSE_IDS.put(R.id.img_rocket2, 7);
        SPARSE_IDS.put(R.id.img_rocket3, 8);
    }
    // views
    @NonNull
    private final ScrollView scrollRoot;

    private long dirtyFlags = -1;

    public SummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the ScrollView root, 1 to 4 are the labels and 5 to 8 are the views
        // located through SPARSE_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, SPARSE_IDS));
    }
    private SummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Label order is rotated: slot 1 becomes fourthLabel, and slots 2 to 4 become the first
        // three labels.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        this.scrollRoot = (ScrollView) bindings[0];
        // Only views that mapBindings located by tag have their tags cleared; the icons were found
        // by id and are left alone.
        this.scrollRoot.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies inside the 0x6 render mask, so a full invalidation re-resolves and
                // rewrites all four labels.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 39 routes to setLevel and 14 to setStrings; any other id returns false.
        if (39 == variableId) {
            setLevel((Integer) variable);
        }
        else if (14 == variableId) {
            setStrings((StringCache) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrings(@Nullable StringCache Strings) {
        this.strings = Strings;
        synchronized (this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setLevel(@Nullable Integer Level) {
        this.level = Level;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // strings
        StringCache strings = this.strings;

        String thirdLabelText = null;
        String secondLabelText = null;
        String firstLabelText = null;
        String fourthLabelText = null;

        // 0x6 = strings bit (0x2) or full refresh (0x4). With a null cache all four texts stay
        // null and are still passed to the adapter below.
        if ((dirtyFlags & 0x6L) != 0) {

            if (strings != null) {
                // Each resource string is resolved through its own label's Resources and then
                // passed to getTranslation, and the label shows the result.
                thirdLabelText = strings.getTranslation(thirdLabel.getResources().getString(2131952435));
                secondLabelText = strings.getTranslation(secondLabel.getResources().getString(2131952434));
                firstLabelText = strings.getTranslation(firstLabel.getResources().getString(2131952433));
                fourthLabelText = strings.getTranslation(fourthLabel.getResources().getString(2131952127));
            }
        }
        // Same mask as the lookup above, so values are written only in the pass that computed
        // them.
        if ((dirtyFlags & 0x6L) != 0) {

            TextBindingAdapter.setText(this.firstLabel, firstLabelText);
            TextBindingAdapter.setText(this.secondLabel, secondLabelText);
            TextBindingAdapter.setText(this.thirdLabel, thirdLabelText);
            TextBindingAdapter.setText(this.fourthLabel, fourthLabelText);
        }
    }
}
