/*
 * Abstract binding base for the starting prevalert screen. It holds the layout's button, texts,
 * logo, content layout and progress bar, plus four nullable variables: presenter, StringCache view
 * model, loading flag and step view model. Each variable has an abstract setter for the subclass
 * to implement and a getter that returns the protected field. A getter therefore reflects a set
 * value only if the subclass stores it there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.ui.GlobalActionHandler;
import com.beltera.beltera.usescase.prevalert.initprevalert.InitPrevalertViewModel;

public abstract class InitPrevalertBinding extends ViewDataBinding {
    @NonNull
    public final Button continueButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView stepOneText;
    // The name the starting prevalert screen uses for the first step's text (its countdown).
    public final TextView countdown;
    @NonNull
    public final TextView stepThreeText;
    @NonNull
    public final TextView stepTwoText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Nullable
    protected GlobalActionHandler presenter;
    @Nullable
    protected StringCache viewModel;
    @Nullable
    protected Boolean loading;
    @Nullable
    protected InitPrevalertViewModel step;

    /**
     * Views arrive in a different order from the field declarations. Six parameters are TextViews,
     * so a subclass that passes them in the wrong order still compiles but binds text to the wrong
     * view.
     */
    protected InitPrevalertBinding(Object _bindingComponent, View _root, int _localFieldCount, Button continueButton2, TextView titleText2, TextView subtitleText2, TextView messageText2, ImageView logoImage2, LinearLayout contentLayout2, ProgressBar progressBar2, TextView stepOneText2, TextView stepTwoText2, TextView stepThreeText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.messageText = messageText2;
        this.logoImage = logoImage2;
        this.contentLayout = contentLayout2;
        this.progressBar = progressBar2;
        this.stepOneText = stepOneText2;
        // countdown is the same object as stepOneText; it lacks the @NonNull mark, but being final
        // and assigned the same argument, it cannot differ from it.
        this.countdown = stepOneText2;
        this.stepTwoText = stepTwoText2;
        this.stepThreeText = stepThreeText2;
    }

    public abstract void setPresenter(@Nullable GlobalActionHandler presenter2);
    public GlobalActionHandler getPresenter() {
        return presenter;
    }

    public abstract void setViewModel(@Nullable StringCache viewModel2);
    public StringCache getViewModel() {
        return viewModel;
    }

    public abstract void setLoading(@Nullable Boolean loading2);
    public Boolean getLoading() {
        return loading;
    }

    public abstract void setStep(@Nullable InitPrevalertViewModel step2);
    public InitPrevalertViewModel getStep() {
        return step;
    }
}
