/*
 * RecyclerView adapter that inflates every row from one data-binding layout and gives each row an
 * ItemViewHolder carrying the shared view-model callback. setItems copies and replaces the list,
 * then refreshes all rows. onBindViewHolder takes the item at the position and binds it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import base.BaseViewModel;
import kotlin.collections.CollectionsKt;

/**
 * Adapter for the [RecyclerView]
 */
public class BindingAdapter extends RecyclerView.Adapter {
    private int layoutId;
    private List items;
    private BaseViewModel callback;

    public BindingAdapter(int layoutId, List items, BaseViewModel callback) {
        this.layoutId = layoutId;
        this.items = items;
        this.callback = callback;
    }

    public final List getItems() {
        List list = this.items;
        // Never returns null: with no list it hands back a new empty ArrayList, so writes to that
        // result don't reach the adapter.
        return list == null ? new ArrayList<>() : list;
    }

    public Object getItem(int index){
        return items != null ? items.get(index) : null;
    }

    public final void setItems(List list) {
        // Stores the result of toMutableList rather than the caller's list; null clears the adapter,
        // and every row is refreshed.
        items = list != null ?  CollectionsKt.toMutableList((Collection) list) : null;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getItem(position);
        Object item = this.getItem(position);
        // The cast holds in this class because onCreateViewHolder only creates ItemViewHolder
        // instances.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater , layoutId , parent , false);
        return new ItemViewHolder(binding, callback);
    }
}
