/*
 * Holds four icon and text view pairs plus a StringCache variable; a subclass implements the
 * abstract setter to update the views. count is a protected field with no accessor here, so only
 * subclasses read or write it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class StatusIconsBinding extends ViewDataBinding {
    public final ImageView firstIcon;
    public final TextView firstText;
    public final ImageView fourthIcon;
    public final TextView fourthText;
    public final ImageView secondIcon;
    public final TextView secondText;
    public final ImageView thirdIcon;
    public final TextView thirdText;
    protected Integer count;
    protected StringCache viewModel;

    public abstract void setViewModel(StringCache stringCache);
    public StringCache getViewModel() {
        return viewModel;
    }

    /**
     * Views arrive grouped: the four icons first, then the four texts, each group in
     * first-to-fourth order.
     */
    protected StatusIconsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstIcon2, ImageView secondIcon2, ImageView thirdIcon2, ImageView fourthIcon2, TextView firstText2, TextView secondText2, TextView thirdText2, TextView fourthText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon2;
        this.secondIcon = secondIcon2;
        this.thirdIcon = thirdIcon2;
        this.fourthIcon = fourthIcon2;
        this.firstText = firstText2;
        this.secondText = secondText2;
        this.thirdText = thirdText2;
        this.fourthText = fourthText2;
    }
}
