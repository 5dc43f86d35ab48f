/*
 * Abstract binding base for a list layout holding nine image views, three text views, two cards,
 * three ConstraintLayouts and a RecyclerView. Two variables, a HomeViewModel item and a
 * StringCache, live in protected fields that a concrete binding's setters fill. The getters only
 * return what was last stored there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StringCache;
import home2.HomeViewModel;

public abstract class ListItemBindingBase extends ViewDataBinding {

    /**
     * getItem returns null until a subclass assigns this field.
     */
    protected HomeViewModel item;
    protected StringCache viewModel;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final ConstraintLayout topContainer;
    public final ConstraintLayout bottomContainer;
    public final ImageView imageFive;
    public final ImageView imageSix;
    public final ImageView imageSeven;
    public final CardView firstCard;
    public final CardView secondCard;
    public final ImageView imageEight;
    public final ImageView imageNine;
    public final RecyclerView itemList;
    public final ConstraintLayout listRoot;

    /**
     * All eighteen view references are assigned once here and are final, so a binding never swaps
     * a view.
     */
    protected ListItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, TextView titleView, TextView subtitleView, TextView detailView, ConstraintLayout topContainer, ConstraintLayout bottomContainer, ImageView imageFive, ImageView imageSix, ImageView imageSeven, CardView firstCard, CardView secondCard, ImageView imageEight, ImageView imageNine, RecyclerView itemList, ConstraintLayout listRoot) {
        super(bindingComponent, root, localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.imageEight = imageEight;
        this.imageNine = imageNine;
        this.itemList = itemList;
        this.listRoot = listRoot;
    }

    /**
     * Concrete bindings decide how this setter stores the cache and schedules a rebind; the base
     * only reads the field back.
     */
    public abstract void setViewModel(StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }

    /**
     * Same contract as setViewModel: the subclass writes item, and getItem returns it unchanged.
     */
    public abstract void setItem(HomeViewModel item);
    public HomeViewModel getItem() {
        return item;
    }
}
