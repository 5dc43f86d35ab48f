/*
 * Binds a card for one Bluetooth device. The title shows the device's MAC address formatted into a
 * translated string, and the subtitle shows a translated string formatted with the count plus one.
 * The value text shows a third translated string and is hidden once the count reaches 4. Each
 * setter stores its variable, sets a bit in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose inputs changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import com.beltera.domain.model.dto.BluetoothDto;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;
import adapters.TextBindingAdapter;

public class BluetoothCardBinding extends BluetoothItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;
    private final CardView cardView;
    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll replaces it with 16. Bit
     * 1 marks bluetoothDevice, 2 marks count, 4 marks viewModel and 16 marks a full rebind.
     */
    private long dirtyFlags = -1;

    public BluetoothCardBinding(DataBindingComponent component, View rootView) {
        // mapBindings gathers the four tagged views into an array by slot: 0 is the card, and 1 to
        // 3 are the text views handed to the superclass.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 4, includes, viewIdMap));
    }

    private BluetoothCardBinding(DataBindingComponent component, View rootView, Object[] objs) {
        super(component, rootView, 0, (TextView) objs[2], (TextView) objs[1], (TextView) objs[3]);
        this.cardView = (CardView) objs[0];
        // The layout tags that mapBindings used to find these views are cleared once the views are
        // held in fields.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(rootView);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes data binding variable ids: 32 is the device, 39 the count, 14 the string cache
        // and 49 the callback. Any other id returns false, so the caller knows it was not
        // accepted.
        if (32 == variableId) {
            setBluetoothDevice((BluetoothDto) variable);
        } else if (39 == variableId) {
            setCount((Integer) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (49 != variableId) {
            return false;
        } else {
            setCallback((AlertDetailViewModel) variable);
        }
        return true;
    }

    public void setViewModel(StringCache viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getViewModel() {
        return viewModel;
    }

    public void setBluetoothDevice(BluetoothDto bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public BluetoothDto getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setCount(Integer count) {
        this.deviceCount = count;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public Integer getCount() {
        return deviceCount;
    }

    public void setCallback(AlertDetailViewModel callback) {
        // Only stores the callback. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.alertDetailState = callback;
    }
    public AlertDetailViewModel getCallback() {
        return alertDetailState;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // marks a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BluetoothDto bluetoothDevice = this.bluetoothDevice;
        Integer integer = this.deviceCount;
        StringCache viewModel = this.viewModel;
        String bluetoothDeviceGetMacAddress = null;
        String bluetoothDeviceJavaLangIntegerIntValue1BooleandeviceCountIntValue4StringCoun16StringCoun20String11105 = null;
        String viewModelJavaLangStringFormatViewModelGetTranslationValueViewGetResourcesGetString2131952054Bluetooth16viewModelGetRequiredAmountText = null;
        String requiredAmountText = null;
        // Mask 21 is 16|4|1: the title depends on the device and on the string cache.
        if ((dirtyFlags2 & 21) != 0 && bluetoothDevice != null) {
            bluetoothDeviceGetMacAddress = bluetoothDevice.getMacAddress();
        }
        int deviceNumber = 0;
        int valueVisibility = 0;
        // Mask 22 (16|4|2) covers every input of the subtitle; the inner mask 18 (16|2) narrows
        // this to count changes for the visibility.
        if ((dirtyFlags2 & 22) != 0) {
            // safeUnbox turns a null count into 0, so with no count set the subtitle number is 1.
            int count = ViewDataBinding.safeUnbox(integer);
            if ((dirtyFlags2 & 18) != 0) {
                // For example, count 3 gives belowLimit true, so the value view stays visible (0)
                // and deviceNumber is 4. Count 4 sets visibility 8 (GONE) and deviceNumber 5.
                boolean belowLimit = count < 4;
                dirtyFlags2 |= belowLimit ? 64 : 32;
                if (!belowLimit) {
                    valueVisibility = 8;
                }
            }
            deviceNumber = count + 1;
        }
        if ((dirtyFlags2 & 23) != 0) {
            if ((dirtyFlags2 & 21) != 0) {
                // The translated resource string serves as the format pattern, with the MAC
                // address as its only argument.
                viewModelJavaLangStringFormatViewModelGetTranslationValueViewGetResourcesGetString2131952054Bluetooth16viewModelGetRequiredAmountText = String.format(viewModel != null ? viewModel.getTranslation(this.titleView.getResources().getString(2131951737)) : null, bluetoothDeviceGetMacAddress);
            }
            if ((dirtyFlags2 & 22) != 0) {
                bluetoothDeviceJavaLangIntegerIntValue1BooleandeviceCountIntValue4StringCoun16StringCoun20String11105 = String.format(viewModel != null ? viewModel.getTranslation(this.subtitleView.getResources().getString(2131951746)) : null, Integer.valueOf(deviceNumber));
            }
            if ((dirtyFlags2 & 20) != 0 && viewModel != null) {
                // Mask 20 (16|4): the value text depends only on the string cache, and a null
                // cache leaves requiredAmountText null.
                requiredAmountText = viewModel.getTranslation(this.valueView.getResources().getString(2131952054));
            }
        }
        if ((dirtyFlags2 & 21) != 0) {
            BindingAdapters.setText(this.titleView, viewModelJavaLangStringFormatViewModelGetTranslationValueViewGetResourcesGetString2131952054Bluetooth16viewModelGetRequiredAmountText);
        }
        if ((22 & dirtyFlags2) != 0) {
            TextBindingAdapter.setText(this.subtitleView, bluetoothDeviceJavaLangIntegerIntValue1BooleandeviceCountIntValue4StringCoun16StringCoun20String11105);
        }
        // Visibility is rewritten only when the count changed or on a full rebind.
        if ((dirtyFlags2 & 18) != 0) {
            this.valueView.setVisibility(valueVisibility);
        }
        if ((dirtyFlags2 & 20) != 0) {
            TextBindingAdapter.setText(this.valueView, requiredAmountText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit that remains means a rebind is still pending.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
