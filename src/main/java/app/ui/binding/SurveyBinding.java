/*
 * Abstract holder for a survey screen's views, plus protected SurveyViewModel and StringCache
 * fields. The views are two buttons, three layouts, an answer field, a rating bar, three radio
 * buttons, a radio group and three texts. The constructor passes the component, root and
 * observed-field count to ViewDataBinding and stores each view. Subclasses implement both setters,
 * and the getters return the protected fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.usescase.survey.SurveyViewModel;

public abstract class SurveyBinding extends ViewDataBinding {
    public final Button buttonFirst;
    public final Button buttonSecond;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutTop;
    public final ConstraintLayout layoutRoot;
    public final EditText inputAnswer;
    public final RadioButton radioFirst;
    /**
     * These fields are not assigned in this class, so the getters return null until a subclass
     * setter stores a value.
     */
    protected SurveyViewModel mSurveyModel;
    protected StringCache mViewModel;
    public final RatingBar ratingBar;
    public final RadioButton radioSecond;
    public final RadioButton radioThird;
    public final RadioGroup radioGroup;
    public final TextView textError;
    public final TextView textHint;
    public final TextView textQuestion;

    public abstract void setSurveyModel(SurveyViewModel surveyViewModel);
    public SurveyViewModel getSurveyModel() {
        return mSurveyModel;
    }

    public abstract void setViewModel(StringCache stringCache);
    public StringCache getViewModel() {
        return mViewModel;
    }

    /**
     * The parameters come in a different order than the field declarations. Same-typed views, such
     * as the three radio buttons or the three texts, must be passed in this order or they land in
     * the wrong fields.
     */
    protected SurveyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonFirst2, Button buttonSecond2, ConstraintLayout layoutRoot2, LinearLayout layoutTop2, LinearLayout layoutBottom2, EditText inputAnswer2, RatingBar ratingBar2, RadioButton radioFirst2, RadioButton radioSecond2, RadioButton radioThird2, RadioGroup radioGroup2, TextView textQuestion2, TextView textHint2, TextView textError2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst2;
        this.buttonSecond = buttonSecond2;
        this.layoutRoot = layoutRoot2;
        this.layoutTop = layoutTop2;
        this.layoutBottom = layoutBottom2;
        this.inputAnswer = inputAnswer2;
        this.ratingBar = ratingBar2;
        this.radioFirst = radioFirst2;
        this.radioSecond = radioSecond2;
        this.radioThird = radioThird2;
        this.radioGroup = radioGroup2;
        this.textQuestion = textQuestion2;
        this.textHint = textHint2;
        this.textError = textError2;
    }
}
