/*
 * Abstract base binding for a layout of four icon and text pairs, numbered first to fourth, plus a
 * localizer and an index. The constructor stores the eight views in the order passed. Subclasses
 * implement setLocalizer and decide what to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.StringCache;

public abstract class IconTextBinding3 extends androidx.databinding.ViewDataBinding {
    protected StringCache localizer;
    protected Integer index;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    /**
     * Callers must pass the four icons before the four texts. Swapping two views of the same type
     * still compiles but assigns the wrong view.
     */
    protected IconTextBinding3(Object bindingComponent, View root, int localFieldCount
                , ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setLocalizer(StringCache Localizer);
    public StringCache getLocalizer() {
        return localizer;
    }
}
