/*
 * Abstract base binding for one country-code list row. It holds the row layout, the name and code
 * text views, and fields for the country and the selection callback. It only stores the views
 * passed in, and leaves binding them to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.domain.model.dto.CountryCode;

import app.countrypicker.CountryPickerCallback;

public abstract class CountryCodeItemBinding2 extends androidx.databinding.ViewDataBinding {
    protected CountryCode country;
    protected CountryPickerCallback selection;

    public final LinearLayout rootLayout;

    public final TextView nameText;

    public final TextView codeText;

    protected CountryCodeItemBinding2(Object bindingComponent, View root, int localFieldCount
                , LinearLayout rootLayout, TextView nameText, TextView codeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.codeText = codeText;
    }
}
