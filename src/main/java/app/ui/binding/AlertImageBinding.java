/*
 * Binds a layout with one ImageView, stored at construction, and one StringCache variable; a
 * subclass implements its setter, and the getter returns the protected field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class AlertImageBinding extends ViewDataBinding {
  public final ImageView iconView;

  protected StringCache viewModel;

  protected AlertImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setViewModel(StringCache viewModel);
  public StringCache getViewModel() {
      return viewModel;
  }
}
