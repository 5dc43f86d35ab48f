/*
 * Binds one DataInfo item to a card: its icon goes to an image view, its text to a text view, and
 * its color tints a divider. setDataInfo stores the item, marks bit 1 dirty and schedules a
 * rebind. executeBindings then reads all three values at once and applies them, so any change to
 * the item redraws the whole card. All four views come from layout tags, since no view-id table is
 * supplied.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.ColorStateUtils;
import adapters.DrawableBinder;
import com.beltera.domain.model.dto.DataInfo;

public class DataInfoItemBinding extends DataInfoBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedViews = null;
    /**
     * Bit 1 means a new DataInfo and bit 2 a full rebind; the mask of 3 in executeBindings reacts
     * to either.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout cardView;
    @NonNull
    private final View dividerView;

    public DataInfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the card, 1 the divider, 2 the icon image and 3 the info text, matching
        // the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, includedViews));
    }

    private DataInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3]);
        this.iconImage.setTag(null);
        this.cardView = (ConstraintLayout) bindings[0];
        this.cardView.setTag(null);
        this.dividerView = (View) bindings[1];
        this.dividerView.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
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
        // Only variable id 33 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (33 == variableId) {

            setDataInfo((DataInfo) variableValue);

        }
        else  {
            variableSet = false;
        }

        return variableSet;
    }

    public void setDataInfo(@Nullable DataInfo DataInfo) {
        this.dataInfo = DataInfo;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public DataInfo getDataInfo() {
        return dataInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsProxy;
        synchronized(this) {
            dirtyFlagsProxy = dirtyFlags;
            dirtyFlags = 0;
        }

        DataInfo dataInfo = this.dataInfo;
        int dataInfoColor = 0;
        String dataInfoText = null;
        Drawable dataInfoIcon = null;

        if ((dirtyFlagsProxy & 3) != 0) {

            // A null item leaves the icon and text null and the color 0, so both views are cleared
            // and the divider is tinted from color 0.
            if (dataInfo != null) {
                dataInfoIcon = dataInfo.getIcon();
                dataInfoText = dataInfo.getText();
                dataInfoColor = dataInfo.getColor();
            }
        }

        if ((dirtyFlagsProxy & 3) != 0) {
            DrawableBinder.setDrawable(this.iconImage, dataInfoIcon);
            BindingAdapters.bindText(this.infoText, dataInfoText);
            // setBackgroundTintList exists only from API level 21, so on older builds this binding
            // does not tint the divider at all.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.dividerView.setBackgroundTintList(ColorStateUtils.toColorStateList(dataInfoColor));
            }
        }
    }
}
