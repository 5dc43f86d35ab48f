/*
 * Binds a clickable contact card: its text view shows the contact's phone number, and a click on
 * the inner layout forwards the current contact to a ContactHandler. setContact and setPresenter
 * store their values, set bits 2 and 1 and schedule a rebind, while invalidateAll sets bit 4.
 * executeBindings refreshes the text on bit 2 or 4 and attaches the click listener on bit 4 only.
 * The handler is read when a click happens, not when the views are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltera.domain.model.dbo.Contact;

import contacts.ContactHandler;
import presenters.ClickHandler;
import adapters.TextBindingAdapter;

public class ContactCardBinding extends ContactBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final CardView cardView;
    private final ConstraintLayout contactLayout;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;

    public ContactCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContactCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 and slot 2 is the text view, while slots 0 and 1 are the card and
        // its inner layout.
        super(bindingComponent, root,0,(TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.contactLayout = (ConstraintLayout) bindings[1];
        this.contactLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // A single ClickHandler with source id 1 routes clicks back to onClick. It is created
        // before invalidateAll schedules the first pass, which is the pass that attaches it.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable ids 1 and 11 are the handler and the contact, and any other id returns false.
        if (1 == variableId) {
            this.setPresenter((ContactHandler) value);
        } else if (11 == variableId) {
            this.setContact((Contact) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 1 is in no mask of executeBindings, because the handler is read only by onClick, so a
     * new handler takes effect on the next click without a rebind.
     */
    public void setPresenter(ContactHandler value) {
        this.handler = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ContactHandler getPresenter() {
        return handler;
    }

    public void setContact(Contact value) {
        this.contact = value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
    public Contact getContact() {
        return contact;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ContactHandler presenter = this.handler;
        Contact contact = this.contact;
        if (presenter != null) {
            presenter.onContactClick(contact);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Contact contact = this.contact;
        String phoneNumber = null;
        // Mask 6 is bit 2 (contact) or bit 4 (full refresh). A null contact leaves phoneNumber
        // null, and that null is still written to nameText.
        if ((dirtyFlags & 6L) != 0L && contact != null) {
            phoneNumber = contact.getPhone();
        }
        // The listener is attached only on a full refresh, so changing the contact or handler does
        // not reattach it.
        if ((dirtyFlags & 4L) != 0L) {
            this.contactLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextBindingAdapter.setText(this.nameText, phoneNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
        }
        return true;
    }
}
