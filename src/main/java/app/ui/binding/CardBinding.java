/*
 * Declares a card layout's label, two card views and image, plus a bindable view model with an
 * abstract setter. The badge count is also bindable, but its accessors live only in
 * CardBindingImpl.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import androidx.cardview.widget.CardView;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelView;

    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final ImageView imageView;

    /**
     * This is the source of translated strings for the card's texts, and it is null until set.
     */
    @Bindable
    protected StringCache mViewModel;
    @Bindable
    protected Integer mBadgeCount;

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelView, CardView cardOne, CardView cardTwo, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.imageView = imageView;

    }

    public abstract void setViewModel(@Nullable StringCache viewModel);
    public StringCache getViewModel() {
        return mViewModel;
    }

}
