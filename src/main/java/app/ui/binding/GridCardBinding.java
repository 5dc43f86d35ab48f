/*
 * Abstract base for a four-cell grid binding that exposes four image views and four labels, plus a
 * position and a StringCache variable. The constructor only keeps the view references. Subclasses
 * implement setViewModel to store the cache and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class GridCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelOne;
    
    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;
    
    protected Integer position;
    
    protected StringCache viewModel;

    /**
     * The images come before the labels in this parameter list, the reverse of the field order, so
     * a subclass must pass its views in this sequence.
     */
    protected GridCardBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ImageView imageOne, final ImageView imageTwo, final ImageView imageThree, final ImageView imageFour, final TextView labelOne, final TextView labelTwo, final TextView labelThree, final TextView labelFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    public abstract void setViewModel(@Nullable StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }

}
