/*
 * Declares the abstract data-binding base for a paged tutorial layout: a subclass passes in the
 * button, root, image, dots container and ViewPager2, kept in public final fields, and implements
 * the two abstract setters that write the tutorialModel and resolver fields, which the getters
 * only return.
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
import com.beltera.beltera.usescase.alerts.startingalert.alerttutorial.AlertTutorialViewModel;

public abstract class TutorialPagerBinding extends ViewDataBinding {

    @NonNull
    public final Button nextButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView illustrationImage;
    // The name the SOS tutorial screen uses for the illustration image (its close icon).
    public final ImageView closeButton;
    @NonNull
    public final RelativeLayout dotsLayout;
    @NonNull
    public final ViewPager2 tutorialPager;

    protected TutorialPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button nextButton, ConstraintLayout rootLayout, ImageView illustrationImage, RelativeLayout dotsLayout, ViewPager2 tutorialPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.rootLayout = rootLayout;
        this.illustrationImage = illustrationImage;
        // closeButton is not a separate view but the same ImageView as illustrationImage, so the
        // constructor takes five views yet fills six fields, and a change made through either
        // field shows on the one image.
        this.closeButton = illustrationImage;
        this.dotsLayout = dotsLayout;
        this.tutorialPager = tutorialPager;
    }

    /**
     * Both variables stay null until a subclass setter writes them.
     */
    @Nullable
    protected AlertTutorialViewModel tutorialModel;

    @Nullable
    protected StringCache resolver;

    public abstract void setResolver(@Nullable StringCache resolver);
    public StringCache getResolver() {
        return resolver;
    }

    public abstract void setTutorialModel(@Nullable AlertTutorialViewModel tutorialModel);
    public AlertTutorialViewModel getTutorialModel() {
        return tutorialModel;
    }
}
