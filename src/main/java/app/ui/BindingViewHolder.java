/*
 * Abstract ViewHolder over a data binding: the binding's root view becomes the item view, and
 * subclasses fill it through bind with a context and an item.
 */
package app.ui;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding){
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void bind(Context context, Object item);

    public final ViewDataBinding getBinding() {
        return this.binding;
    }
}
