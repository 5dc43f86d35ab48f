/*
 * Abstract view binding for four icon and label pairs, holding a StringCache and an Integer badge
 * count for a subclass to bind. The constructor only stores the eight views, and setStringsModel
 * is left to subclasses, which decide how the new value reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class StatsBindingBase extends ViewDataBinding {

// values
    protected StringCache stringsModel;
    /**
     * Boxed Integer, so a subclass must handle null before unboxing it.
     */
    protected Integer badgeCount;
// views
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;

    protected StatsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstIcon
        , ImageView secondIcon
        , ImageView thirdIcon
        , ImageView fourthIcon
        , TextView firstLabel
        , TextView secondLabel
        , TextView thirdLabel
        , TextView fourthLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    /**
     * Left to subclasses; the getter below only returns the stored field.
     */
    public abstract void setStringsModel(StringCache stringsModel);
    public StringCache getStringsModel() {
        return stringsModel;
    }
}
