package app.ui;

import adapters.CommonUtilsKt;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Base class for an adapter that displays a list of items.
 *
 * @param context Base context.
 * @param items Adapter items.
 */
public abstract class  BaseListAdapter extends RecyclerView.Adapter {
    private final Context context;
    private  List items;

    public BaseListAdapter(Context context, List items) {
        super();
        this.context = context;
        this.items = items;
    }

    /**
     * When bit 2 is set in mask, items is replaced by null and the adapter starts with a count of
     * 0.
     */
    public BaseListAdapter(Context context, List items, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : items);
    }

    public final Context getContext() {
        return this.context;
    }

    /** Get an item from the list by position. */
    protected Object getItem(int position) {
        List list = this.items;
        // A null list yields a null item; with a list, a position out of range still throws from
        // get.
        return list != null ? list.get(position) : null;
    }

    public final List getItems() {
        return this.items;
    }

    /**
     * Replace the items shown by the adapter.
     *
     * @param list New items, copied before use.
     */
    public final void updateItems(final List list) {
        final class UpdateItemsAction extends Lambda implements Function0 {
            UpdateItemsAction() {
                super(0);
            }

            public final void action() {
                // The stored list is the result of toMutableList, not the caller's list, and null
                // clears the adapter.
                BaseListAdapter.this.setItems(list != null ? CollectionsKt.toMutableList((Collection) list) : null);
                BaseListAdapter.this.notifyDataSetChanged();
            }

            @Override
            public Object invoke() {
                this.action();
                return Unit.INSTANCE;
            }
        }

        // Runs on the main thread, so the swap and notifyDataSetChanged happen where RecyclerView
        // reads the items.
        CommonUtilsKt.runOnMainThread(new UpdateItemsAction());
    }

    public final void setItems(List list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        // A null list counts as zero items.
        return list != null ? list.size() : 0;
    }
}
