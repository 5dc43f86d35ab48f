/*
 * Abstract binding base for a rating form with a submit button, a comment field, a rating bar and
 * two text views. Static inflate helpers create the concrete binding for its layout. The two
 * variables, a StringCache and a FeedbackViewModel, are stored in protected fields written by
 * subclass setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import adapters.FeedbackViewModel;
import adapters.StringCache;

public abstract class RatingFormBindingBase extends ViewDataBinding {

    protected StringCache viewModel;
    protected FeedbackViewModel rating;
    public final Button submitButton;
    public final ConstraintLayout formRoot;
    public final LinearLayout commentContainer;
    public final ConstraintLayout ratingContainer;
    public final EditText commentField;
    public final RatingBar ratingBar;
    public final TextView titleView;
    public final TextView hintView;

    protected RatingFormBindingBase(Object bindingComponent, View root, int localFieldCount, Button submitButton, ConstraintLayout formRoot, LinearLayout commentContainer, ConstraintLayout ratingContainer, EditText commentField, RatingBar ratingBar, TextView titleView, TextView hintView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.formRoot = formRoot;
        this.commentContainer = commentContainer;
        this.ratingContainer = ratingContainer;
        this.commentField = commentField;
        this.ratingBar = ratingBar;
        this.titleView = titleView;
        this.hintView = hintView;
    }

    public static RatingFormBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but its result is discarded; inflation proceeds with a
        // null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RatingFormBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout resource and returns its binding. The cast fails
        // with ClassCastException if that binding is not a RatingFormBindingBase. With
        // attachToRoot true the inflated view is added to root.
        return (RatingFormBindingBase) inflateInternal(inflater, 2131558564, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }

    /**
     * Subclasses implement storing the rating; getRating returns the field as last written.
     */
    public abstract void setRating(FeedbackViewModel rating);
    public FeedbackViewModel getRating() {
        return rating;
    }
}
