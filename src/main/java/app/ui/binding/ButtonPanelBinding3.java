/*
 * Abstract data-binding base for a two-button panel layout. It keeps final references to two
 * buttons, two constraint containers, a title, an icon, two spacers, and caption and footer text
 * views. It also declares protected customization slots: a background drawable, five strings and
 * an enabled flag. A subclass passes the already-inflated views up through the constructor, which
 * hands the marker tag, root view and field id to ViewDataBinding before storing each view.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding3 extends ViewDataBinding {

    // components
    public final Button buttonPrimary;
    public final Button buttonSecondary;


    // container
    public final ConstraintLayout containerTop;

    public final ConstraintLayout containerBottom;


    // content
    public final TextView titleText;
    public final ImageView iconImage;

    public final Space spacerStart;
    public final Space spacerEnd;


    public final TextView captionText;
    public final TextView footerText;

    // customization
    protected Drawable mBackground;

    protected String mTextOne;
    protected String mTextTwo;

    protected String mTextThree;
    protected String mTextFour;

    protected String mTextFive;
    protected Boolean mEnabled;

    protected ButtonPanelBinding3(Object markerTag, View view, int fieldId, Button buttonPrimary, Button buttonSecondary
        , ConstraintLayout containerTop, ConstraintLayout containerBottom, TextView titleText, ImageView iconImage, Space spacerStart
        , Space spacerEnd, TextView captionText, TextView footerText) {

        // ViewDataBinding must be set up first, since Java requires the super call before any
        // field is stored.
        super(markerTag, view, fieldId);

        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;

        this.containerTop = containerTop;
        this.containerBottom = containerBottom;

        this.titleText = titleText;
        this.iconImage = iconImage;

        this.spacerStart = spacerStart;
        this.spacerEnd = spacerEnd;

        this.captionText = captionText;
        this.footerText = footerText;
    }
}
