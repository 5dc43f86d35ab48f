/*
 * Abstract view binding for a layout with a save button, header and footer texts, a details
 * layout, an avatar, edit and delete icons and two constraint containers, plus a DataModel and a
 * StringCache that subclasses set. The setters are abstract, so each concrete binding decides how
 * a new value marks its views for rebinding, while the getters here only read the protected
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import phone.DataModel;

public abstract class ContentBindingBase extends ViewDataBinding {

// values
    protected DataModel dataModel;
    protected StringCache stringsModel;
// views
    public final Button saveButton;
    public final ConstraintLayout buttonContainer;
    public final TextView headerText;
    public final LinearLayout detailsLayout;
    public final ImageView avatarImage;
    public final ImageView editIcon;
    public final ImageView deleteIcon;
    public final TextView footerText;
    public final ConstraintLayout footerLayout;

    /**
     * Hands the component, root and observed local field count to ViewDataBinding and stores the
     * views in the order the subclass passes them; nothing here checks them for null.
     */
    protected ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button saveButton
        , ConstraintLayout buttonContainer
        , TextView headerText
        , LinearLayout detailsLayout
        , ImageView avatarImage
        , ImageView editIcon
        , ImageView deleteIcon
        , TextView footerText
        , ConstraintLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.buttonContainer = buttonContainer;
        this.headerText = headerText;
        this.detailsLayout = detailsLayout;
        this.avatarImage = avatarImage;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
    }

    public abstract void setStringsModel(StringCache stringsModel);

    public abstract void setDataModel(DataModel dataModel);

    // Getters beside the setters, so Kotlin callers can set the variables as properties.
    public StringCache getStringsModel() {
        return stringsModel;
    }

    public DataModel getDataModel() {
        return dataModel;
    }
}
