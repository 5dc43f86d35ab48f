/*
 * Binds an icon, a RecyclerView and a text view, all stored at construction, plus two variables. A
 * subclass implements the setters of both variables, and their getters return the protected
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;
import adapters.StringCache;

public abstract class AlertListBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final RecyclerView itemsList;

  public final TextView emptyText;

  protected StringCache viewModel;

  /**
   * Typed as DialogFragment, so setItemsState and getItemsState take and return the fragment
   * itself, not a list of items.
   */
  protected DialogFragment itemsState;

  protected AlertListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RecyclerView itemsList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.itemsList = itemsList;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(StringCache viewModel);
  public StringCache getViewModel() {
      return viewModel;
  }

  public abstract void setItemsState(DialogFragment itemsState);
  public DialogFragment getItemsState() {
      return itemsState;
  }
}
