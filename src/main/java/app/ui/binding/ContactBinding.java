/*
 * Abstract binding for a contact row. It keeps the single name TextView passed in by a subclass
 * and declares bindable contact and handler fields; this class declares no setters or getters for
 * them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dbo.Contact;
import contacts.ContactHandler;

public abstract class ContactBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView nameText;
    // variables
    @Bindable
    protected Contact contact;
    @Bindable
    protected ContactHandler handler;

    protected ContactBinding(Object bindingComponent, View root, int localFieldCount, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }


}
