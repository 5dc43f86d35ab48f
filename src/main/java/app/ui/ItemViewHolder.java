/*
 * Binds one RecyclerView row: the holder keeps the row's data binding, the shared callback view
 * model and the StringCache instance, and bind pushes all three into the layout as variables.
 */
package app.ui;

import adapters.StringCache;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewModel;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;
    private final BaseViewModel callback;
    private final StringCache styles;

    public ItemViewHolder(ViewDataBinding binding, BaseViewModel callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
        styles = StringCache.Companion.getInstance();
    }

    public void bind(Object item) {
        // data binding variable ids
        this.binding.setVariable(33, item);
        this.binding.setVariable(14, styles);
        this.binding.setVariable(49, callback);
        // executePendingBindings applies the new values at once instead of at the next frame, so a
        // recycled row doesn't show its previous item.
        this.binding.executePendingBindings();
    }
}
