/*
 * Holds the views of a list item layout for Android data binding: four image views and five text
 * views. The constructor stores them in final public fields after passing the root view and local
 * field count to ViewDataBinding. The item id and string cache are protected bound variables that
 * this class never writes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class AbstractListItemBinding extends ViewDataBinding {
    public final ImageView badgeView;

    public final ImageView iconView;
    public final ImageView leadingView;

    public final ImageView trailingView;
    protected AbstractListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView
            , ImageView badgeView
            , ImageView leadingView
            , ImageView trailingView
            , TextView titleView
            , TextView subtitleView
            , TextView detailView
            , TextView valueView
            , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.leadingView = leadingView;
        this.trailingView = trailingView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.valueView = valueView;
        this.footerView = footerView;
    }
    public final TextView detailView;
    public final TextView footerView;
    /**
     * The id is a boxed Integer, so it stays null until it is set, where an int would default to
     * zero.
     */
    protected Integer itemId;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;
    protected StringCache stringResolver;
}
