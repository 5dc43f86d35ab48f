/*
 * An abstract data-binding base for an item layout with three final text views and four binding
 * variables: alert detail state, Bluetooth device, device count and string cache. None of the
 * variables is set in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import adapters.StringCache;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.beltera.domain.model.dto.BluetoothDto;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;

public abstract class BluetoothItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  protected AlertDetailViewModel alertDetailState;

  protected BluetoothDto bluetoothDevice;

  protected Integer deviceCount;

  protected StringCache viewModel;

  protected BluetoothItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView, TextView titleView, TextView valueView) {
    // The base ViewDataBinding gets the component, the root and the count of observed local
    // fields. Then the three views are stored once, for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
