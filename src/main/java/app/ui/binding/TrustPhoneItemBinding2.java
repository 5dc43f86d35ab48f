/*
 * Binds a trusted-contact card. A TrustPhone supplies a name, a phone number and two Boolean
 * states, a StringCache translates the status labels, and a TrustedContactsViewModel receives
 * clicks. Setters OR bits 1, 2 and 4 into dirtyFlags and invalidateAll sets bit 8, each requesting
 * a rebind. executeBindings takes the bits, derives helper bits 16 to 8192 from the contact's
 * values, then writes the switches, texts, drawables and labels only for the inputs that changed.
 * Three ClickHandler listeners call back into onClick with indexes 1 to 3, and onClick reads the
 * fields as they are at click time.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.beltera.domain.model.dto.TrustPhone;
import com.beltera.beltera.R;

import adapters.BindingAdapters;
import adapters.StringCache;
import adapters.CheckedBinding;
import adapters.TextBindingAdapter;
import adapters.DrawableLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import presenters.ClickHandler;
import app.zallarel.TrustedContactsViewModel;

public class TrustPhoneItemBinding2 extends TrustPhoneItemBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Two views without binding expressions are found by id into slots 10 and 11 and handed to
        // the parent constructor.
        VIEWS_WITH_IDS.put(R.id.pro_secure_check, 10);
        VIEWS_WITH_IDS.put(R.id.wall_line, 11);
    }

    private final CardView rootCard;
    private final View.OnClickListener deleteListener;
    private final View.OnClickListener callListener;
    private final View.OnClickListener editListener;
    private long dirtyFlags = -1L;

    public TrustPhoneItemBinding2(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root,
                androidx.databinding.ViewDataBinding.mapBindings(
                        component, root, 12, INCLUDES, VIEWS_WITH_IDS
                )
        );
    }

    private TrustPhoneItemBinding2(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // Slot 0 is the CardView root; the other slots are cast by index into the parent's named
        // view fields.
        super(component, root, 0,
                (ImageView) objects[3],
                (LinearLayout) objects[10],
                (LinearLayout) objects[5],
                (LinearLayout) objects[8],
                (SwitchCompat) objects[6],
                (SwitchCompat) objects[9],
                (TextView) objects[1],
                (TextView) objects[2],
                (TextView) objects[7],
                (TextView) objects[4],
                (View) objects[11]
        );

        icon.setTag(null);
        emailRow.setTag(null);
        actionRow.setTag(null);
        rootCard = (CardView) objects[0];
        rootCard.setTag(null);
        enabledSwitch.setTag(null);
        notifySwitch.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        statusText.setTag(null);
        detailText.setTag(null);

        setRootTag(root);
        // Each listener carries the index onClick switches on: 1 for the icon, 2 for emailRow and
        // 3 for actionRow, as attached in executeBindings.
        deleteListener = new ClickHandler(this, 3);
        callListener = new ClickHandler(this, 1);
        editListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 8, 9 and 11, so a full invalidation attaches the listeners and
            // refreshes every view.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Ids 11, 14 and 49 select the contact, the translator and the handler; any other id
        // returns false.
        if (11 == variableId) {
            setTrustPhone((TrustPhone) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (49 == variableId) {
            setPhoneHandler((TrustedContactsViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setTrustPhone(TrustPhone trustPhone) {
        this.trustPhone = trustPhone;
        synchronized (this) {
            // Bit 1 is in masks 9 and 11, so a new contact refreshes its switches, texts,
            // drawables and labels.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public TrustPhone getTrustPhone() {
        return trustPhone;
    }

    public void setViewModel(StringCache viewModel) {
        this.stringResolver = viewModel;
        synchronized (this) {
            // Bit 2 is in mask 11 but not 9, so a new translator refreshes only the two status
            // labels.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getViewModel() {
        return stringResolver;
    }

    public void setPhoneHandler(TrustedContactsViewModel handler) {
        this.trustPhoneViewModel = handler;
        synchronized (this) {
            // Bit 4 is in no mask in executeBindings; the handler is read only inside onClick.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public TrustedContactsViewModel getPhoneHandler() {
        return trustPhoneViewModel;
    }

    @Override
    public final void onClick(int index, View view) {
        if (index == 1) {
            TrustPhone phone = this.trustPhone;
            TrustedContactsViewModel handler = this.trustPhoneViewModel;
            if (handler != null) {
                // For index 1 the handler exposes a function, and the click is dropped when that
                // function is null.
                Function1 dialog = handler.getShowRemoveFromGroupDialog();
                if (dialog != null) {
                    // The returned Unit is not used; only the call's effect matters.
                    Unit item = (Unit) dialog.invoke(phone);
                }
            }
            return;
        }
        if (index == 2) {
            TrustPhone phone = this.trustPhone;
            TrustedContactsViewModel handler = this.trustPhoneViewModel;
            if (handler != null) {
                handler.onProtectorSelected(phone);
            }
            return;
        }
        if (index == 3) {
            TrustPhone phone = this.trustPhone;
            TrustedContactsViewModel handler = this.trustPhoneViewModel;
            if (handler != null) {
                handler.onContactClicked(phone);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        TrustPhone contact = trustPhone;
        StringCache vm = stringResolver;

        String name;
        String phone;
        boolean showName = false;
        boolean isProtected;
        boolean isProtector;
        Drawable boundNameDrawable;
        Drawable boundStatusDrawable;

        // Mask 11 is 1|2|8: contact, translator or full invalidation. Mask 9 leaves out the
        // translator, so a translator-only change skips re-reading the name and phone.
        if ((flags & 11L) != 0L) {
            if ((flags & 9L) != 0L) {
                if (contact != null) {
                    name = contact.getName();
                    phone = contact.getPhone();
                } else {
                    name = null;
                    phone = null;
                }
                // A null name later makes the title fall back to the phone. For example, a null
                // name with a phone set shows the phone as the title, and helper bit 4096 is set.
                showName = name != null;
                if ((flags & 9L) != 0L) {
                    flags |= showName ? 8192L : 4096L;
                }
            } else {
                name = null;
                phone = null;
            }

            Boolean protectedValue = null;
            Boolean protectorValue = null;
            if (contact != null) {
                protectedValue = contact.isProtected();
                protectorValue = contact.isProtector();
            }
            // safeUnbox turns a null Boolean into false, so a missing contact counts as neither
            // protected nor protector.
            isProtected = androidx.databinding.ViewDataBinding.safeUnbox(protectedValue);
            isProtector = androidx.databinding.ViewDataBinding.safeUnbox(protectorValue);

            if ((flags & 9L) != 0L) {
                // Pairs 32/16 and 2048/1024 are set only on contact changes, while 128/64 and
                // 512/256 are also set on translator changes and drive the label lookups below.
                flags |= isProtected ? 32L : 16L;
            }
            if ((flags & 11L) != 0L) {
                flags |= isProtected ? 128L : 64L;
            }
            if ((flags & 11L) != 0L) {
                flags |= isProtector ? 512L : 256L;
            }
            if ((flags & 9L) != 0L) {
                flags |= isProtector ? 2048L : 1024L;
            }

            if ((flags & 9L) != 0L) {
                Context context = statusText.getContext();
                // Both drawables come from the same pair of resources, chosen by isProtected for
                // statusText and by isProtector for detailText.
                boundNameDrawable = isProtected ? DrawableLoader.getDrawable(context, 2131231172) : DrawableLoader.getDrawable(context, 2131231171);
                boundStatusDrawable = isProtector ? DrawableLoader.getDrawable(detailText.getContext(), 2131231172) : DrawableLoader.getDrawable(detailText.getContext(), 2131231171);
            } else {
                boundNameDrawable = null;
                boundStatusDrawable = null;
            }
        } else {
            name = null;
            phone = null;
            isProtected = false;
            isProtector = false;
            boundNameDrawable = null;
            boundStatusDrawable = null;
        }

        // Bits 128/64 pick the protected label, bits 512/256 the protector label
        String protectorTrue = null;
        String protectedFalse = null;
        String protectorFalse = null;
        String protectedTrue = null;
        // 960 is 64|128|256|512. Each pair is set one way per pass, so one label per text view is
        // translated. For example, protected true and protector false set 128 and 256, giving
        // protectedTrue and protectorFalse. A null translator leaves every label null.
        if ((flags & 960L) != 0L) {
            if ((flags & 512L) != 0L && vm != null) {
                protectorTrue = vm.getTranslation(detailText.getResources().getString(2131952447));
            }
            if ((flags & 64L) != 0L && vm != null) {
                protectedFalse = vm.getTranslation(statusText.getResources().getString(2131952098));
            }
            if ((flags & 256L) != 0L && vm != null) {
                protectorFalse = vm.getTranslation(detailText.getResources().getString(2131952097));
            }
            if ((flags & 128L) != 0L && vm != null) {
                protectedTrue = vm.getTranslation(statusText.getResources().getString(2131952448));
            }
        }

        if ((flags & 9L) != 0L) {
            // Falls back to the phone number whenever the name is null.
            if (!showName) {
                name = phone;
            }
        } else {
            name = null;
        }

        String protectedStatus;
        String protectorStatus;
        if ((flags & 11L) != 0L) {
            // Picks the label whose bit was set above, so the chosen string is never an
            // untranslated leftover.
            protectedStatus = isProtected ? protectedTrue : protectedFalse;
            protectorStatus = isProtector ? protectorTrue : protectorFalse;
        } else {
            protectedStatus = null;
            protectorStatus = null;
        }

        // The listeners never change, so they are attached only on a full invalidation.
        if ((flags & 8L) != 0L) {
            icon.setOnClickListener(callListener);
            emailRow.setOnClickListener(editListener);
            actionRow.setOnClickListener(deleteListener);
        }

        if ((flags & 9L) != 0L) {
            // enabledSwitch shows isProtector and notifySwitch shows isProtected.
            CheckedBinding.setChecked(enabledSwitch, isProtector);
            CheckedBinding.setChecked(notifySwitch, isProtected);
            TextBindingAdapter.setText(titleText, name);
            TextBindingAdapter.setText(subtitleText, phone);
            BindingAdapters.bindDrawable(statusText, boundNameDrawable);
            BindingAdapters.bindDrawable(detailText, boundStatusDrawable);
        }

        // Labels are rewritten on a contact or translator change, because either can change the
        // text.
        if ((flags & 11L) != 0L) {
            TextBindingAdapter.setText(statusText, protectedStatus);
            TextBindingAdapter.setText(detailText, protectorStatus);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is the only pending state, because this binding has no included bindings.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

}
