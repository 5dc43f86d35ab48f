/*
 * Abstract holder for four image views and four text views, plus protected position and
 * StringCache fields. The constructor passes the component, root and observed-field count to
 * ViewDataBinding and stores each view. Subclasses implement setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class ImageGridBinding2 extends ViewDataBinding {
    public final ImageView imageFour;
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    /**
     * Neither this class's constructor nor its methods assign mPosition or mViewModel, so
     * getViewModel returns null until a subclass stores a value.
     */
    protected Integer mPosition;
    protected StringCache mViewModel;
    public final TextView textFour;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;

    public abstract void setViewModel(StringCache stringCache);
    public StringCache getViewModel() {
        return mViewModel;
    }

    protected ImageGridBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageOne2, ImageView imageTwo2, ImageView imageThree2, ImageView imageFour2, TextView textOne2, TextView textTwo2, TextView textThree2, TextView textFour2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne2;
        this.imageTwo = imageTwo2;
        this.imageThree = imageThree2;
        this.imageFour = imageFour2;
        this.textOne = textOne2;
        this.textTwo = textTwo2;
        this.textThree = textThree2;
        this.textFour = textFour2;
    }
}
