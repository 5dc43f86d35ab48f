/*
 * Declares the abstract data-binding base for a list screen: a subclass finds the nine views and
 * hands them to the constructor, which keeps them in public final fields, and implements the two
 * abstract setters that write the protected variable fields its binding pass reads. Only resolver
 * and listModel get accessors here; viewModel, loading and adapterCallback have neither setter nor
 * getter in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StringCache;
import app.zallarel.TrustedContactsViewModel;
import app.ui.GlobalActionHandler;

public abstract class ListScreenBinding2 extends ViewDataBinding {

    @NonNull
    public final Button retryButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView actionText;

    protected ListScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            Button retryButton, ConstraintLayout rootLayout, ImageView logoImage, ImageView emptyImage, ProgressBar progressBar, RecyclerView itemList, TextView titleText, TextView messageText, TextView actionText) {
        // The local field count goes unchanged to ViewDataBinding, which reserves that many slots
        // for observed values.
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.emptyImage = emptyImage;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    @Nullable
    protected GlobalActionHandler viewModel;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    @Nullable
    protected Boolean loading;

    @Nullable
    protected StringCache resolver;

    @Nullable
    protected TrustedContactsViewModel.ItemCallback adapterCallback;

    @Nullable
    protected TrustedContactsViewModel listModel;

    /**
     * Abstract so each subclass decides which dirty bits a new value sets; the getters below only
     * return the field.
     */
    public abstract void setResolver(@Nullable StringCache resolver);

    public abstract void setListModel(@Nullable TrustedContactsViewModel listModel);

    public StringCache getResolver() {
        return resolver;
    }

    public TrustedContactsViewModel getListModel() {
        return listModel;
    }
}
