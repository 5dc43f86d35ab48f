/*
 * Binds one alert info row. Setting the alert info marks bit 0x1 and schedules a rebind.
 * executeBindings then copies the info's icon and text into the image and text views through
 * DrawableBinder and TextBindingAdapter. This class has no click listeners, translations or
 * observable fields.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import adapters.DrawableBinder;
import adapters.TextBindingAdapter;
import com.beltera.domain.model.dto.DataTestAlertInfo;

public class TestAlertInfoBindingImpl extends TestAlertInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits are 0x1 alert info and 0x2 full refresh. The field is reset by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // There are no id-only views: slot 0 is the root, 1 the icon and 2 the text, all tagged
        // and cleared in the constructor.
        sViewsWithIds = null;
    }


    public TestAlertInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private TestAlertInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @SuppressLint("RestrictedApi")
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside mask 0x3, so the next pass re-reads the icon and the text.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @SuppressLint("RestrictedApi")
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressLint("RestrictedApi")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 33 is handled, and any other id returns false.
        if (33 == variableId) {
            setAlertInfo((DataTestAlertInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAlertInfo(@Nullable DataTestAlertInfo AlertInfo) {
        this.mAlertInfo = AlertInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public DataTestAlertInfo getAlertInfo() {
        return mAlertInfo;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setter running during binding keeps
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataTestAlertInfo alertInfo = mAlertInfo;
        Drawable alertInfoGetIcon = null;
        String alertInfoGetText = null;

        // Both values are read only when something changed and the info exists. With a null info
        // they stay null, and null is handed to both adapters.
        if (((dirtyFlags & 0x3L) != 0) && alertInfo != null) {
            // read alertInfo.getIcon()
            alertInfoGetIcon = alertInfo.getIcon();
            // read alertInfo.getText()
            alertInfoGetText = alertInfo.getText();
        }
        // This uses the same mask as the read above, so the views are written exactly when the
        // values were re-read. For example, with flags 0x1, 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

            DrawableBinder.setImageDrawable(this.iconView, alertInfoGetIcon);
            TextBindingAdapter.setText(this.textView, alertInfoGetText);
        }
    }
}
