/*
 * Binds one row of an alert list: a name, the phone, a formatted date and two icons for an Alert,
 * plus three click targets. executeBindings compares the response code LiveData from the
 * AlertsHistoryViewModel with the initial page of the Companion variable. That comparison decides
 * whether the block icon shows and whether the phone is hidden. Clicks go through ClickHandler
 * objects with ids 1 to 3 back to onClick, which calls a function from the item view model with
 * the current alert. setSelectedIndex only stores its value; the other setters also mark dirty
 * bits and request a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.beltera.domain.model.dto.Alert;
import com.beltera.beltera.R;

import alerts.AlertsHistoryViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import adapters.BindingAdapters;
import adapters.StringCache;
import adapters.TextBindingAdapter;
import presenters.ClickHandler;

@SuppressWarnings("unchecked")
public class AlertItemBinding3 extends AlertItemBaseBinding
        implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with this id is placed in slot 7 and passed to the base as its third ImageView.
        sViewsWithIds.put(R.id.follow, 7);
    }

    /**
     * Input bits: 0x1 response code LiveData, 0x4 Companion, 0x8 view model, 0x10 alert, 0x20 item
     * view model and 0x40 full invalidate. executeBindings adds derived bits 0x80 to 0x1000 to its
     * local copy only.
     */
    private long mDirtyFlags = -1L;
    private final CardView cardView;
    private final ConstraintLayout layoutRoot;
    /**
     * The click listeners are created once in the constructor and attached only on a full
     * invalidate, because the listener objects never change.
     */
    private final View.OnClickListener mOnClick3;
    private final View.OnClickListener mOnClick1;
    private final View.OnClickListener mOnClick2;

    // This class's names for views that its base holds under other names.
    private final ImageView blockIcon;
    private final ImageView messageIcon;
    private final TextView nameText;
    private final TextView phoneText;
    public AlertItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AlertItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.blockIcon = this.statusImage;
        this.messageIcon = this.avatarImage;
        this.nameText = this.titleText;
        this.phoneText = this.detailText;

        this.messageIcon.setTag(null);
        this.blockIcon.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[1];
        this.layoutRoot.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);

        setRootTag(root);
        // Listeners
        mOnClick3 = new ClickHandler(this, 3);
        mOnClick1 = new ClickHandler(this, 1);
        mOnClick2 = new ClickHandler(this, 2);
        // Runs after the three ClickHandler objects exist, so the first binding pass can attach
        // them; each keeps this listener and an id (1 row, 2 message icon, 3 block icon).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidate sets 0x40, which every input mask in executeBindings includes, so
            // every value is recomputed and the listeners are attached.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0
                    :
                return onChangeBlockedLiveData((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBlockedLiveData(MutableLiveData<?> object,
                                            int fieldId) {
        // Field id 0 means the response code value changed, so bit 0x1 reruns the comparison under
        // masks 0x75 and 0x65.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Id 39 only stores its value; the other four ids also set a dirty bit and request a
        // rebind.
        if (39 == variableId) {
            setSelectedIndex((Integer) object);
        } else if (9 == variableId) {
            setAlertType((AlertsHistoryViewModel.Companion) object);
        } else if (14 == variableId) {
            setViewModel((StringCache) object);
        } else if (3 == variableId) {
            setAlert((Alert) object);
        } else if (49 == variableId) {
            setItemViewModel((AlertsHistoryViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAlert(@Nullable Alert alert) {
        this.alert = alert;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public Alert getAlert() {
        return alert;
    }

    public void setAlertType(@Nullable AlertsHistoryViewModel.Companion alertType) {
        this.itemHandler = alertType;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public AlertsHistoryViewModel.Companion getAlertType() {
        return itemHandler;
    }

    public void setViewModel(@Nullable StringCache viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getViewModel() {
        return viewModel;
    }

    public void setSelectedIndex(@Nullable Integer selectedIndex) {
        // Stored only: no dirty bit or rebind follows, and executeBindings does not read it.
        this.position = selectedIndex;
    }
    public Integer getSelectedIndex() {
        return position;
    }

    public void setItemViewModel(@Nullable AlertsHistoryViewModel itemViewModel) {
        this.itemFormatter = itemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public AlertsHistoryViewModel getItemViewModel() {
        return itemFormatter;
    }

    /**
     * The alert and the item view model are read at click time, so a row rebound to another alert
     * needs no new listener.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 3
                    : {
                final Alert alert = this.alert;
                final AlertsHistoryViewModel itemViewModel = this.itemFormatter;

                final boolean itemViewModelNull = itemViewModel != null;
                // Block icon click: it is ignored when the view model or its delete function is
                // missing, and the returned Unit is not used.
                if (itemViewModelNull) {
                    final Function1<Alert, Unit> deleteClickListener = itemViewModel.getDeleteAlert();
                    final boolean isDeleteClickListenerNull = deleteClickListener != null;
                    Unit handler = null;

                    if (isDeleteClickListenerNull) {
                        handler = (deleteClickListener).invoke(alert);
                    }
                }
                break;
            }
            case 1
                    : {
                final Alert alert = this.alert;
                final AlertsHistoryViewModel itemViewModel = this.itemFormatter;

                final boolean itemViewModelNull = itemViewModel != null;
                if (itemViewModelNull) {
                    // Row click: passes the bound alert, possibly null, to the go-to-detail
                    // function.
                    final Function1<Alert, Unit> goToDetailClickListener = itemViewModel.getGoToDetail();
                    final boolean isGoToDetailClickListenerNull = goToDetailClickListener != null;
                    Unit handler = null;

                    if (isGoToDetailClickListenerNull) {
                        handler = (goToDetailClickListener).invoke(alert);
                    }
                }
                break;
            }
            case 2
                    : {
                final Alert alert = this.alert;
                final AlertsHistoryViewModel itemViewModel = this.itemFormatter;

                final boolean itemViewModelNull = itemViewModel != null;
                if (itemViewModelNull) {
                    // Message icon click: passes the bound alert to the lock function.
                    final Function1<Alert, Unit> lockClickListener = itemViewModel.getLockAlert();
                    final boolean isLockClickListenerNull = lockClickListener != null;
                    Unit handler = null;

                    if (isLockClickListenerNull) {
                        handler = (lockClickListener).invoke(alert);
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock; the bits added to dirtyFlags below live only in
            // this local copy.
            this.mDirtyFlags = 0;
        }

        /***	Declare Fields	 ***/
        String template = null,
                timeText = null,
                phoneName = null,
                alertName = null;
        LiveData<?> blockedData = null;
        Function1<Alert, String> nameToShowFunction = null;
        boolean booleanBlocked = false;
        boolean isInitialPageResponse = false;
        boolean hidePhone = false;

        int blockIconVisibility = 0,
                itemVisibility = 0;

        AlertsHistoryViewModel.Companion alertType = this.itemHandler;
        StringCache internationalizationCache = this.viewModel;
        Alert alert = this.alert;
        AlertsHistoryViewModel itemViewModel = this.itemFormatter;
        /***	Init Fields	 ***/
        if ((dirtyFlags & 0x75L) != 0) {
            int currentPosition = 0;
            if (alertType != null) {
                // With no Companion the initial page stays 0.
                currentPosition = alertType.getInitialPage();
            }
            if (itemViewModel != null) {
                blockedData = itemViewModel.getResponseCode();
            }
            // Index 0 observes the response code, and passing null when there is no item view
            // model unregisters it.
            updateLiveDataRegistration(0, blockedData);

            // safeUnbox maps a missing code to 0. Example: initial page 0 with no code gives 0 ==
            // 0, so the block icon is VISIBLE and the phone stays shown; a code of 1 makes
            // isInitialPageResponse true.
            int value = safeUnbox(blockedData != null ? (Integer) blockedData.getValue() : null);
            isInitialPageResponse = value != currentPosition;
            if ((dirtyFlags & 0x75L) != 0) {
                if (isInitialPageResponse) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x65L) != 0) {
                boolean onInitialPage = value == currentPosition;
                if ((dirtyFlags & 0x65L) != 0) {
                    if (onInitialPage) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                blockIconVisibility = onInitialPage ? View.VISIBLE : View.GONE;
            }


            if ((dirtyFlags & 0x70L) != 0) {
                if (itemViewModel != null) {
                    // The name function is only fetched here and is applied to the alert further
                    // down, under mask 0x70.
                    nameToShowFunction = itemViewModel.getNameToShow();
                }
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {
            if (internationalizationCache != null) {
                // Needs a new view model (0x8) or a new alert (0x10), because the date text is the
                // translated template formatted with the alert's creation time.
                template = internationalizationCache.getTranslation(this.dateText.getResources().getString(2131951682));
            }
        }
        if ((dirtyFlags & 0x78L) != 0) {
            if ((dirtyFlags & 0x58L) != 0) {
                if (alert != null) {
                    timeText = alert.getCreatedAt();
                }
                // String.format fills the template's placeholders with the creation time; with no
                // alert the argument is null.
                timeText = String.format(template, timeText);
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (alert != null) {
                    phoneName = alert.getPhone();
                    booleanBlocked = alert.getBlocked();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (nameToShowFunction != null) {
                    // The function receives the alert even when it is null.
                    alertName = (nameToShowFunction).invoke(alert);
                }
            }
        }
        // Bit 0x100 is set above only when the code differs from the initial page, so phone and
        // display name are compared only then; Objects.equals treats two nulls as equal.
        if ((dirtyFlags & 0x100L) != 0) {
            final String phone = alert != null ? alert.getPhone() : null;
            final String displayName = alert != null ? alert.getDisplayName() : null;
            hidePhone = java.util.Objects.equals(phone, displayName);
        }
        if ((dirtyFlags & 0x75L) != 0) {
            // The phone is hidden when it is already shown as the name
            hidePhone = isInitialPageResponse && hidePhone;
            if ((dirtyFlags & 0x75L) != 0) {
                if (hidePhone) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // Example: code 1, initial page 0 and a phone equal to the display name give hidePhone
            // true and the phone text GONE; on the initial page this branch always leaves it
            // VISIBLE.
            itemVisibility = hidePhone ? View.GONE : View.VISIBLE;
        }
        /***	End Init Fields	 ***/


        /***    Set Fields	 ***/
        if ((dirtyFlags & 0x40L) != 0) {
            // Set OnClickListeners
            this.messageIcon.setOnClickListener(mOnClick2);
            this.blockIcon.setOnClickListener(mOnClick3);
            this.layoutRoot.setOnClickListener(mOnClick1);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            this.blockIcon.setVisibility(blockIconVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            BindingAdapters.setTextOrHide(this.dateText, timeText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            BindingAdapters.setEnabledState(this.messageIcon, booleanBlocked);

            TextBindingAdapter.setTextValue(this.phoneText, phoneName);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextBindingAdapter.setTextValue(this.nameText, alertName);
        }
        if ((dirtyFlags & 0x75L) != 0) {
            // Uses the same 0x75 inputs as hidePhone, since the response code, Companion, alert
            // and item view model all feed it.
            this.phoneText.setVisibility(itemVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings here, so the flag word alone decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
