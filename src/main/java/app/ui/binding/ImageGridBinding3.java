/*
 * Sets four labels inside a scroll view to translated strings, and keeps an index value.
 * setStringsModel stores a StringCache, sets dirty bit 2 and schedules a rebind; executeBindings
 * translates four string resources through it and writes them to the labels. setIndex copies its
 * argument into both the local index field and the base's badgeCount without touching the dirty
 * flags, and getIndex reads badgeCount back. The four image views are located by id and only
 * passed to the base class.
 */
package app.ui.binding;

import android.content.res.Resources;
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

public class ImageGridBinding3 extends StatsBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedViews = new SparseIntArray();
    /**
     * Bit 2 marks a new strings model and bit 4 a full rebind; executeBindings tests both with
     * mask 6.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ScrollView scrollView;

    static {
        // Slots 5 to 8 come from view ids; slots 0 to 4 are the scroll view and the four labels.
        includedViews.put(2131362306, 5);
        includedViews.put(2131362459, 6);
        includedViews.put(2131362460, 7);
        includedViews.put(2131362461, 8);
    }

    // This class's own name for the variable its base holds as badgeCount.
    private Integer index;
    public ImageGridBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, includedViews));
    }

    private ImageGridBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The images come from slots 5 to 8, and the text views from slots 2, 3, 4 and then 1, in
        // the base class's parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);

        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);

        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;

        // Id 39 goes to setIndex and id 14 to setStringsModel; any other id returns false.
        if (39 == variableId) {
            setIndex((Integer) variableValue);

        }
        else if (14 == variableId) {
            setStringsModel((StringCache) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStringsModel(@Nullable StringCache StringsModel) {
        this.stringsModel = StringsModel;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setIndex(@Nullable Integer Index) {
        // Neither field change sets a dirty bit or requests a rebind, and executeBindings reads
        // neither field, so a new index alone redraws nothing.
        this.index = Index;
        this.badgeCount = Index;
    }
    public Integer getIndex() {
        return badgeCount;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsProxy;
        synchronized(this) {
            // Copying and clearing under the lock means a bit set by a concurrent setter survives
            // to the next pass.
            dirtyFlagsProxy = dirtyFlags;
            dirtyFlags = 0;
        }
        StringCache stringsModel = this.stringsModel;

        String stringsModelTranslationFirstLabel = null;
        Resources fourthLabelResources = null;
        String stringsModelTranslationSecondLabel = null;
        Resources firstLabelResources = null;
        String stringsModelTranslationFourthLabel = null;
        Resources secondLabelResources = null;
        String stringsModelTranslationThirdLabel = null;
        Resources thirdLabelResources = null;
        // Example: after only setStringsModel the copy is 2, and 2 & 6 is 2, so all four
        // translations are rebuilt. Bit 1, which no setter here sets, does not trigger this block.
        if ((dirtyFlagsProxy & 6) != 0) {

            // A null strings model leaves every translation null, and each label is then set to
            // null.
            if (stringsModel != null) {
                firstLabelResources = firstLabel.getResources();
                stringsModelTranslationFirstLabel = stringsModel.getTranslation(firstLabelResources.getString(2131951698));
            }

            if (stringsModel != null) {
                secondLabelResources = secondLabel.getResources();
                stringsModelTranslationSecondLabel = stringsModel.getTranslation(secondLabelResources.getString(2131951700));
            }

            if (stringsModel != null) {
                thirdLabelResources = thirdLabel.getResources();
                stringsModelTranslationThirdLabel = stringsModel.getTranslation(thirdLabelResources.getString(2131951703));
            }

            if (stringsModel != null) {
                fourthLabelResources = fourthLabel.getResources();
                stringsModelTranslationFourthLabel = stringsModel.getTranslation(fourthLabelResources.getString(2131951699));
            }
        }

        if ((dirtyFlagsProxy & 6) != 0) {
            TextBindingAdapter.setText(this.firstLabel, stringsModelTranslationFirstLabel);
            TextBindingAdapter.setText(this.fourthLabel, stringsModelTranslationFourthLabel);
            TextBindingAdapter.setText(this.secondLabel, stringsModelTranslationSecondLabel);
            TextBindingAdapter.setText(this.thirdLabel, stringsModelTranslationThirdLabel);
        }
    }
}
