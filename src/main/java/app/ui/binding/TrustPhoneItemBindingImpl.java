/*
 * Binds one trusted-phone row. The TrustPhone supplies the label text and the switch state, and an
 * AlertViewModel receives taps on the row container. Setters OR a dirty bit and request a rebind,
 * and executeBindings takes and clears the bits, then rewrites only the groups whose mask matches.
 * The single ClickHandler with source id 1 calls _internalCallbackOnClick, which reads the phone
 * and the handler at tap time, so replacing either needs no new listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.TrustPhone;
import adapters.CheckedBinding;
import adapters.TextBindingAdapter;
import sentinel.AlertViewModel;
import presenters.ClickHandler;

public class TrustPhoneItemBindingImpl extends TrustPhoneItemBinding3 implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * Dirty bits: 0x1 phone set, 0x2 handler set, 0x4 full rebind. The initial -1 is replaced by
     * 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public TrustPhoneItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: root 0, label 1, container 2, switch 3. No views are mapped without
        // bindings, so sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrustPhoneItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // The local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (SwitchCompat) bindings[3]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.enabledSwitch.setTag(null);
        this.phoneLabel.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (33 == variableId) {
            setTrustPhone((TrustPhone) value);
        }
        else if (49 == variableId) {
            setHandler((AlertViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrustPhone(@Nullable TrustPhone phone) {
        this.trustPhone = phone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public TrustPhone getTrustPhone() {
        return trustPhone;
    }
    /**
     * The handler is read only at click time. Bit 0x2 matches neither mask 0x5 nor 0x4, so the
     * rebind this triggers clears the bit and writes no view.
     */
    public void setHandler(@Nullable AlertViewModel handler) {
        this.phoneStatus = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The phone is passed as is, so the handler can receive null if no phone was bound. With a
        // null handler the tap does nothing.
        TrustPhone phone = trustPhone;
        AlertViewModel phoneStatus = this.phoneStatus;
        // phoneStatus != null
        boolean phoneStatusJavaLangObjectNull = false;

        phoneStatusJavaLangObjectNull = (phoneStatus) != (null);
        if (phoneStatusJavaLangObjectNull) {
            phoneStatus.onTrustPhoneClick(phone);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String trustName = null;
        TrustPhone phone = this.trustPhone;
        Boolean trustIsCompanion = null;
        boolean trustIsCompanionChecked = false;

        // Runs for a new phone (0x1) or a full rebind (0x4). Example: setTrustPhone(null) sets
        // 0x1, the name and isCompanion stay null, and safeUnbox turns the null Boolean into
        // false, so the switch is unchecked and the label gets null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (phone != null) {
                    // read trust.name
                    trustName = phone.getName();
                    // read trust.isCompanion
                    trustIsCompanion = phone.isCompanion();
                }

                trustIsCompanionChecked = ViewDataBinding.safeUnbox(trustIsCompanion);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is a final field, so it is attached only on a full rebind.
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CheckedBinding.setChecked(this.enabledSwitch, trustIsCompanionChecked);
            TextBindingAdapter.setText(this.phoneLabel, trustName);
        }
    }
}
