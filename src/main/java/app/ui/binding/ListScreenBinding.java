/*
 * Abstract base for a searchable list screen. It keeps the icon, the header and content layouts,
 * the search field, the list and the empty-state text, plus the presenter, search text and
 * StringCache variables. Subclasses such as SearchBinding implement the three setters, which store
 * the value and schedule a rebind, while the getters here only return the stored fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StringCache;
import app.ui.GlobalActionHandler;

public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView emptyText;

    protected GlobalActionHandler presenter;

    protected String searchText;

    protected StringCache viewModel;

    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, ConstraintLayout headerLayout, ConstraintLayout contentLayout, EditText searchInput, RecyclerView itemList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    /**
     * In SearchBinding the presenter set here receives the back action when the icon is tapped.
     */
    public abstract void setPresenter(@Nullable GlobalActionHandler presenter);
    public GlobalActionHandler getPresenter() {
        return presenter;
    }

    /**
     * In SearchBinding a null search text hides the empty-state text, and a non-null one is
     * inserted into its message.
     */
    public abstract void setSearchText(@Nullable String searchText);
    public String getSearchText() {
        return searchText;
    }

    public abstract void setViewModel(@Nullable StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }
}
