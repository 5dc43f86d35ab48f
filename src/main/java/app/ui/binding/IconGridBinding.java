/*
 * Abstract binding base for a grid of four icons and four labels. The constructor stores each
 * image and text view after ViewDataBinding is set up. The translation cache is exposed through a
 * getter, while its setter is abstract. The position field is neither read nor written here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class IconGridBinding extends ViewDataBinding {

    // icons
    public final ImageView iconOne;
    public final ImageView iconTwo;

    public final ImageView iconThree;
    public final ImageView iconFour;

    // labels
    public final TextView labelOne;
    public final TextView labelTwo;

    public final TextView labelThree;
    public final TextView labelFour;

    // view model
    protected StringCache mViewModel;

    protected Integer mPosition;

    protected IconGridBinding(Object markerTag, View view, int fieldId, ImageView iconOne, ImageView iconTwo, ImageView iconThree
        , ImageView iconFour, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {

        super(markerTag, view, fieldId);

        this.iconOne = iconOne;
        this.iconTwo = iconTwo;

        this.iconThree = iconThree;
        this.iconFour = iconFour;

        this.labelOne = labelOne;
        this.labelTwo = labelTwo;

        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    /**
     * Abstract, so each concrete layout decides whether assigning the cache marks bindings dirty
     * and triggers a rebind.
     */
    public abstract void setViewModel(StringCache model);
    public StringCache getViewModel() {
        return mViewModel;
    }
}
