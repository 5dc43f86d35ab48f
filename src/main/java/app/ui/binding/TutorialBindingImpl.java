package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import adapters.StringCache;
import com.beltera.beltera.usescase.sentinel.sentinelTutorial.SentinelTutorialViewModel;

/**
 * Base of the sentinel tutorial: the pager with its header and close button, and the next button.
 * viewModel translates the texts; tutorialStep is the tutorial's view model.
 */
public abstract class TutorialBindingImpl extends ViewDataBinding {
    public final ConstraintLayout headerLayout;
    public final ImageView closeButton;
    public final RelativeLayout bodyLayout;
    public final Button nextButton;
    public final ViewPager2 viewPager;

    protected StringCache viewModel;
    protected SentinelTutorialViewModel tutorialStep;

    protected TutorialBindingImpl(Object bindingComponent, View root, int localFieldCount, ConstraintLayout headerLayout, ImageView closeButton, RelativeLayout bodyLayout, Button nextButton, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.closeButton = closeButton;
        this.bodyLayout = bodyLayout;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }

    public abstract void setTutorialStep(SentinelTutorialViewModel tutorialStep);
    public SentinelTutorialViewModel getTutorialStep() {
        return tutorialStep;
    }

    // The sentinel tutorial screen sets the variables under these names: copies is the
    // StringCache, the view model is the tutorial step.
    public void setCopies(StringCache copies) {
        setViewModel(copies);
    }

    public void setViewModel(SentinelTutorialViewModel viewModel) {
        setTutorialStep(viewModel);
    }
}
