/*
 * Abstract binding for a list layout with a title, a RecyclerView and a toolbar held as a
 * GuidelineBaseBinding. It keeps four variable fields; the setters for three of them are abstract,
 * and the getters read the protected fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StringCache;
import app.ui.GlobalActionHandler;
import inbox.InboxViewModel;

public abstract class ToolbarListBaseBinding extends ViewDataBinding {

    protected StringCache viewModelHolder;
    protected GlobalActionHandler listener;
    protected InboxViewModel listHandler;
    protected Boolean visible;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    /**
     * The toolbar is typed as the abstract base, so this binding reaches it only through
     * GuidelineBaseBinding's methods.
     */
    public final GuidelineBaseBinding toolbar;

    protected ToolbarListBaseBinding(Object localbinding, View root, int localFieldCount
            , RecyclerView recyclerView
            , TextView titleView
            , GuidelineBaseBinding toolbar
    ) {
        super(localbinding, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(StringCache ViewModel);

    public abstract void setListener(GlobalActionHandler Listener);

    /**
     * setItems pairs with getItems, which reads listHandler, so an implementation has to write
     * that field.
     */
    public abstract void setItems(InboxViewModel Items);

    // Getters beside the setters, so Kotlin callers can set the variables as properties.
    public StringCache getViewModel() {
        return viewModelHolder;
    }

    public GlobalActionHandler getListener() {
        return listener;
    }

    public InboxViewModel getItems() {
        return listHandler;
    }
}
