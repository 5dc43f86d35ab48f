/*
 * Abstract holder for the views of a screen bound to a BecomePremiumViewModel and a StringCache.
 * The constructor passes the binding component, root and observed-field count to ViewDataBinding
 * and stores every view it is given in a public final field. Subclasses implement both setters.
 * The getters return the protected fields, which this class never assigns itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.google.android.material.divider.MaterialDivider;
import com.beltera.beltera.usescase.premium.BecomePremiumViewModel;

public abstract class PremiumBinding2 extends ViewDataBinding {
    /**
     * Holds a PremiumBinding object rather than a plain view, so the toolbar's content is reached
     * through that object's own members.
     */
    public final PremiumBinding includedToolbar;
    public final EditText inputField;
    public final ScrollView scrollContent;
    public final Space spaceGap;
    /**
     * Null until a subclass stores a value, which is what getPremiumModel and getViewModel then
     * return.
     */
    protected BecomePremiumViewModel mPremiumModel;
    protected StringCache mViewModel;
    public final Button buttonPrimary;
    public final MaterialDivider dividerMain;
    public final ImageView imageFifth;
    public final ImageView imageFirst;
    public final ImageView imageFourth;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ConstraintLayout layoutAction;
    public final ConstraintLayout layoutBanner;
    public final ConstraintLayout layoutBody;
    public final ConstraintLayout layoutDetail;
    public final ConstraintLayout layoutExtra;
    public final ConstraintLayout layoutFooter;
    public final ConstraintLayout layoutHeader;
    public final ConstraintLayout layoutNote;
    public final ConstraintLayout layoutOption;
    public final TextView textFirst;
    public final TextView textFourth;
    public final TextView textLabel;
    public final TextView textSecond;
    public final TextView textSubtitle;
    public final TextView textThird;
    public final TextView textValue;

    /**
     * Abstract, so the concrete subclass supplies both storing the model and any rebinding.
     */
    public abstract void setPremiumModel(BecomePremiumViewModel becomePremiumViewModel);
    public BecomePremiumViewModel getPremiumModel() {
        return mPremiumModel;
    }

    public abstract void setViewModel(StringCache stringCache);
    public StringCache getViewModel() {
        return mViewModel;
    }

    /**
     * The parameter order differs from the field declaration order. Views of the same type, such
     * as the nine layouts, the five images or the seven texts, still compile in the wrong slot but
     * land in the wrong field.
     */
    protected PremiumBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button buttonPrimary2, ConstraintLayout layoutHeader2, ConstraintLayout layoutBody2, ConstraintLayout layoutFooter2, ConstraintLayout layoutAction2, ConstraintLayout layoutOption2, ConstraintLayout layoutDetail2, ConstraintLayout layoutExtra2, ConstraintLayout layoutNote2, ConstraintLayout layoutBanner2, TextView textSubtitle2, MaterialDivider dividerMain2, ImageView imageFirst2, ImageView imageSecond2, ImageView imageThird2, ImageView imageFourth2, TextView textFirst2, TextView textSecond2, TextView textThird2, TextView textFourth2, ImageView imageFifth2, PremiumBinding includedToolbar2, ScrollView scrollContent2, Space spaceGap2, TextView textLabel2, TextView textValue2, EditText inputField2) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrimary = buttonPrimary2;
        this.layoutHeader = layoutHeader2;
        this.layoutBody = layoutBody2;
        this.layoutFooter = layoutFooter2;
        this.layoutAction = layoutAction2;
        this.layoutOption = layoutOption2;
        this.layoutDetail = layoutDetail2;
        this.layoutExtra = layoutExtra2;
        this.layoutNote = layoutNote2;
        this.layoutBanner = layoutBanner2;
        this.textSubtitle = textSubtitle2;
        this.dividerMain = dividerMain2;
        this.imageFirst = imageFirst2;
        this.imageSecond = imageSecond2;
        this.imageThird = imageThird2;
        this.imageFourth = imageFourth2;
        this.textFirst = textFirst2;
        this.textSecond = textSecond2;
        this.textThird = textThird2;
        this.textFourth = textFourth2;
        this.imageFifth = imageFifth2;
        this.includedToolbar = includedToolbar2;
        this.scrollContent = scrollContent2;
        this.spaceGap = spaceGap2;
        this.textLabel = textLabel2;
        this.textValue = textValue2;
        this.inputField = inputField2;
    }
}
