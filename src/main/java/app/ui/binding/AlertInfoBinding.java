package app.ui.binding;

import adapters.BindingAdapters;
import adapters.StringCache;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;

/**
 * Binding of layout_alert_info, the header included above the alert detail pages: the current
 * alert's title, date and description, and the battery, GPS accuracy and network type of its last
 * location, read from the AlertDetailViewModel and kept up to date while they change. The
 * StringCache (14) is kept for the texts of the pages that include it.
 */
public class AlertInfoBinding extends AlertDetailBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;
    private final TextView batteryLabel;
    private final TextView accuracyLabel;
    private final TextView networkLabel;

    public AlertInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AlertInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[0]);
        titleLabel.setTag(null);
        dateLabel.setTag(null);
        detailLabel.setTag(null);
        container.setTag(null);
        batteryLabel = (TextView) bindings[4];
        batteryLabel.setTag(null);
        accuracyLabel = (TextView) bindings[5];
        accuracyLabel.setTag(null);
        networkLabel = (TextView) bindings[6];
        networkLabel.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (49 == variableId) {
            setDetail((AlertDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StringCache mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setDetail(AlertDetailViewModel mDetail) {
        this.mDetail = mDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L << localFieldId;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlertDetailViewModel detail = mDetail;
        String title = null;
        String date = null;
        String description = null;
        // 0x3c: the detail or one of its three texts changed, or a full rebind (0x4) is due.
        if ((dirtyFlags & 0x3eL) != 0) {
            LiveData<String> titleData = detail != null ? detail.getAlertTitle() : null;
            updateLiveDataRegistration(0, titleData);
            title = titleData != null ? titleData.getValue() : null;
            LiveData<String> dateData = detail != null ? detail.getAlertDate() : null;
            updateLiveDataRegistration(1, dateData);
            date = dateData != null ? dateData.getValue() : null;
            LiveData<String> descriptionData = detail != null ? detail.getAlertDescription() : null;
            updateLiveDataRegistration(2, descriptionData);
            description = descriptionData != null ? descriptionData.getValue() : null;
            BindingAdapters.setText(titleLabel, title);
            BindingAdapters.setText(dateLabel, date);
            BindingAdapters.setTextOrHide(detailLabel, description);
        }
        // 0x1c6: the detail, a full rebind, or battery (0x40), accuracy (0x80), network (0x100).
        if ((dirtyFlags & 0x1c6L) != 0) {
            LiveData<String> batteryData = detail != null ? detail.getBatteryLevel() : null;
            updateLiveDataRegistration(3, batteryData);
            BindingAdapters.setTextOrHide(batteryLabel, batteryData != null ? batteryData.getValue() : null);
            LiveData<String> accuracyData = detail != null ? detail.getGpsAccuracy() : null;
            updateLiveDataRegistration(4, accuracyData);
            BindingAdapters.setTextOrHide(accuracyLabel, accuracyData != null ? accuracyData.getValue() : null);
            LiveData<Integer> networkData = detail != null ? detail.getConnectivity() : null;
            updateLiveDataRegistration(5, networkData);
            Integer network = networkData != null ? networkData.getValue() : null;
            // The type LocationDto.connectivity carries: 1 mobile, 2 Wi-Fi, 0 other or none.
            int networkText = network == null ? 0 : network == 1 ? R.string.network_mobile
                    : network == 2 ? R.string.network_wifi : R.string.network_none;
            BindingAdapters.setTextOrHide(networkLabel,
                    networkText == 0 ? null : StringCache.getInstance().getTranslation(networkText));
        }
    }
}
