/*
 * Holds the views of a layout with a header (container and image), a body, an action button and a
 * ViewPager2, plus a nullable StringCache variable for subclasses to bind. The constructor takes
 * the views by position and also stores the button and the image under a second pair of names.
 * getViewModel returns the viewModel field, so it reflects a value only if the subclass's
 * setViewModel stores it there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import adapters.StringCache;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RelativeLayout bodyLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView headerImage;
    // The names the alert tutorial screen uses for the action button and the header image.
    public final Button nextButton;
    public final ImageView backButton;
    @NonNull
    public final ViewPager2 viewPager;
    @Nullable
    protected StringCache viewModel;

    protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout headerLayout2, ImageView headerImage2, RelativeLayout bodyLayout2, Button actionButton2, ViewPager2 viewPager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout2;
        this.headerImage = headerImage2;
        this.bodyLayout = bodyLayout2;
        this.actionButton = actionButton2;
        // nextButton and actionButton are one object, as are backButton and headerImage, so a
        // change made through either name shows in both.
        this.nextButton = actionButton2;
        this.backButton = headerImage2;
        this.viewPager = viewPager2;
    }

    public abstract void setViewModel(@Nullable StringCache stringCache);
    public StringCache getViewModel() {
        return viewModel;
    }
}
