/*
 * Binds an icon and two text views, stored in final fields at construction, and a StringCache
 * variable whose setter the subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class AlertItemBinding2 extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView titleText;

  public final TextView subtitleText;

  protected StringCache viewModel;

  /**
   * A boxed Integer, so it can hold null. It has no accessor in this class and is reached only
   * from subclass or same-package code.
   */
  protected Integer badgeCount;

  protected AlertItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(StringCache viewModel);
  public StringCache getViewModel() {
      return viewModel;
  }
}
