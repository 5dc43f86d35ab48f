package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

/**
 * Base for a tutorial page of four icons and four translated labels.
 */
public abstract class ImageGridBindingImpl extends ViewDataBinding {
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;

    protected StringCache viewModel;
    protected Integer iconResource;

    protected ImageGridBindingImpl(Object bindingComponent, View root, int localFieldCount, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    public abstract void setViewModel(StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }
}
