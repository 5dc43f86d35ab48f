/*
 * Abstract binding base for a four-row status view: four icons paired with four labels, all
 * exposed as public final fields. Subclasses fill the labels from the protected string cache
 * through the abstract setStrings, and the class also holds a boxed level value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class ImageStatusBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;
    // values
    protected StringCache strings;
    protected Integer level;

    /**
     * Icons and labels are taken by position only, so the subclass chooses which bindings-array
     * slot feeds each one, and the order of its arguments must match this signature.
     */
    protected ImageStatusBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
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
    public abstract void setStrings(@Nullable StringCache Strings);
    public StringCache getStrings() {
        return strings;
    }
}
