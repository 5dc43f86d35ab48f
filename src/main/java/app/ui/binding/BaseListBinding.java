/*
 * Abstract holder for a list screen: a button, a root layout, an icon, a RecyclerView and two text
 * views. It also holds view model, title and formatter values, which a subclass such as
 * ListBinding writes through its setters and reads in its bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StringCache;
import sentinel.AlertViewModel;

public abstract class BaseListBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView headerView;


    /**
     * ListBinding reads this both for its alerts LiveData and as the last argument of bindList.
     */
    protected AlertViewModel viewModel;
    protected String title;
    protected StringCache formatter;

    /**
     * localFieldCount is the number of observed fields passed to ViewDataBinding; ListBinding
     * passes 1, for the LiveData it registers at field 0.
     */
    protected BaseListBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton,
                              ConstraintLayout rootLayout, ImageView iconView, RecyclerView recyclerView,
                              TextView subtitleView, TextView headerView) {

        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.headerView = headerView;
    }

}
