/*
 * Binds an alert detail screen's views to an AlertDetailViewModel, a StringCache of translated
 * labels and a handler for the included toolbar. Setters and observed LiveData changes OR a bit
 * into dirtyFlags and request a rebind; executeBindings then takes and clears those bits at once
 * and recomputes only the texts, visibilities and spacing whose inputs changed, registering each
 * LiveData it reads so later changes return through onFieldChange. Clicks on six views pass
 * through ClickHandler instances into handleClick, which calls into the current detail view model.
 * The nested toolbar binding shares this binding's lifecycle owner, invalidation and pending
 * state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.beltera.domain.model.dto.Alert;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;

import java.util.List;

import adapters.BindingAdapters;
import adapters.StringCache;
import adapters.ViewAdapters;
import app.ui.GlobalActionHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import presenters.ClickHandler;
import adapters.TextBindingAdapter;
import model.AlertStatus;

/**
 * View fields such as deleteButton and titleText, the nested statusView and the variables
 * stateHolder, viewModel, detailViewModel, alert and detailListener come from AlertDetailBinding5;
 * this class fills them from the mapped view array.
 */
public class AlertDetailBinding6 extends AlertDetailBinding5 implements ClickHandler.Listener {

    /**
     * Slot 13 of the 23-slot bindings array is the layout hosting the included toolbar, whose
     * binding lands in slot 18.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 19 to 22 to views that have an id but no binding expression, so mapBindings
     * still places them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView textValue;
    @NonNull
    private final ImageView iconView;
    /**
     * Each click listener is a ClickHandler that passes its fixed id back to handleClick; they are
     * attached to views only when the full-invalidate bit is processed.
     */
    @NonNull
    private final View.OnClickListener onPrimaryClick;
    @NonNull
    private final TextView statusText2;
    @NonNull
    private final View.OnClickListener onSecondaryClick;
    @NonNull
    private final TextView extraText;
    @NonNull
    private final View.OnClickListener onTertiaryClick;
    @NonNull
    private final View.OnClickListener onQuaternaryClick;
    @NonNull
    private final View.OnClickListener onIconClick;
    @NonNull
    private final View.OnClickListener onFooterClick;
    /**
     * Pending change bits: 0x1 to 0x80 from the eight observed fields, 0x100, 0x200 and 0x1000
     * from the stateHolder, viewModel and detailViewModel setters, and 0x2000 from invalidateAll.
     * All reads and writes happen under synchronized(this).
     */
    private long dirtyFlags;

    static {
        // Twenty-three slots match the count given to mapBindings and the highest index used in
        // the constructor, 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(13, new String[]{"toolbar"}, new int[]{18}, new int[]{2131558677});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slidePosition, 19);
        sViewsWithIds.put(R.id.viewPager, 20);
        sViewsWithIds.put(R.id.loading, 22);
        sViewsWithIds.put(R.id.empty, 21);
    }

    public AlertDetailBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private AlertDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields, matching ids 0 to 7 in onFieldChange; slot
        // 18 is cast to the toolbar binding.
        super(bindingComponent, root, 8, (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[1], (Button) bindings[17], (Button) bindings[16], (Button) bindings[11], (ToolbarBinding) bindings[18], (ProgressBar) bindings[22], (LinearLayout) bindings[21], (TabLayout) bindings[19], (TextView) bindings[15], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[12], (ViewPager2) bindings[20]);
        this.dirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.deleteButton.setTag(null);
        this.shareButton.setTag(null);
        this.editButton.setTag(null);
        // Registering the toolbar as a contained binding ties its rebind requests to this binding.
        setContainedBinding(this.statusView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textValue = (TextView) bindings[10];
        this.textValue.setTag(null);
        this.iconView = (ImageView) bindings[14];
        this.iconView.setTag(null);
        this.statusText2 = (TextView) bindings[2];
        this.statusText2.setTag(null);
        this.extraText = (TextView) bindings[9];
        this.extraText.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.typeText.setTag(null);
        this.locationText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // These ids are the cases of handleClick, wired in executeBindings as 1 edit, 2 price, 3
        // icon, 4 title, 5 share and 6 delete.
        this.onPrimaryClick = new ClickHandler(this, 1);
        this.onSecondaryClick = new ClickHandler(this, 2);
        this.onTertiaryClick = new ClickHandler(this, 5);
        this.onQuaternaryClick = new ClickHandler(this, 6);
        this.onIconClick = new ClickHandler(this, 3);
        this.onFooterClick = new ClickHandler(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8192;
        }
        this.statusView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int forceDynamic) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ToolbarBinding) object, forceDynamic);
            case 1:
                return onChangeVisibleState((MutableLiveData) object, forceDynamic);
            case 2:
                return onChangeAlertData((LiveData) object, forceDynamic);
            case 3:
                return onChangeEnabledState((MutableLiveData) object, forceDynamic);
            case 4:
                return onChangeHiddenState((MutableLiveData) object, forceDynamic);
            case 5:
                return onChangeSelectedState((MutableLiveData) object, forceDynamic);
            case 6:
                return onChangeTitleData((LiveData) object, forceDynamic);
            case 7:
                return onChangeLoadingState((LiveData) object, forceDynamic);
            default:
                return false;
        }
    }

    /**
     * Every onChange handler follows this pattern: a nonzero forceDynamic is reported as no
     * change, otherwise its single bit is ORed in under the lock and true is returned.
     */
    private boolean onChangeViewModel(ToolbarBinding statusView2, int forceDynamic) {
        if (forceDynamic != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeVisibleState(MutableLiveData visibleStateLiveData, int forceDynamic) {
        if (forceDynamic != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeAlertData(LiveData alertDataLiveData, int forceDynamic) {
        if (forceDynamic != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeEnabledState(MutableLiveData alertStateLiveData, int forceDynamic) {
        if (forceDynamic != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeHiddenState(MutableLiveData hiddenStateLiveData, int forceDynamic) {
        if (forceDynamic != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeSelectedState(MutableLiveData selectedLiveData, int forceDynamic) {
        if (forceDynamic != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeLoadingState(LiveData stringStateLiveData, int forceDynamic) {
        if (forceDynamic != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeTitleData(LiveData titleDataLiveData, int forceDynamic) {
        if (forceDynamic != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.statusView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setStateHolder((GlobalActionHandler) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (9 == variableId) {
            setActions((AlertDetailActivity.AlertDetailActions) variable);
        } else if (3 == variableId) {
            setAlert((Alert) variable);
        } else if (49 != variableId) {
            return false;
        } else {
            setDetailViewModel((AlertDetailViewModel) variable);
        }
        return true;
    }

    @Override
    public void setStateHolder(@Nullable GlobalActionHandler stateHolder2) {
        this.stateHolder = stateHolder2;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StringCache viewModel2) {
        this.viewModel = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setDetailViewModel(@Nullable AlertDetailViewModel detailViewModel2) {
        this.detailViewModel = detailViewModel2;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int which, View clickArg) {
        switch (which) {
            case 1:
                AlertDetailViewModel viewModel2 = this.detailViewModel;
                if (viewModel2 != null) {
                    Function0 alertResource = viewModel2.getCancelAlert();
                    if (alertResource != null) {
                        alertResource.invoke();
                    }
                }
                return;
            case 2:
                AlertDetailViewModel viewModel3 = this.detailViewModel;
                if (viewModel3 != null) {
                    Function0 alertResource2 = viewModel3.getViewAlert();
                    if (alertResource2 != null) {
                        alertResource2.invoke();
                    }
                }
                return;
            case 3:
                AlertDetailViewModel viewModel4 = this.detailViewModel;
                if (viewModel4 != null) {
                    viewModel4.dispatchAlertAction(true);
                    return;
                }
                return;
            case 4:
                AlertDetailViewModel viewModel5 = this.detailViewModel;
                if (viewModel5 != null) {
                    viewModel5.selectNextAlert(false);
                    return;
                }
                return;
            // Share runs the same getCancelAlert callback as edit, id 1.
            case 5:
                AlertDetailViewModel viewModel6 = this.detailViewModel;
                if (viewModel6 != null) {
                    Function0 alertResource3 = viewModel6.getCancelAlert();
                    if (alertResource3 != null) {
                        alertResource3.invoke();
                    }
                }
                return;
            // Delete passes the phone of the alert currently held by getCurrentAlert to the
            // contact-permission callback; a null callback, LiveData or value ends the click with
            // no effect. The alert is read at click time, not taken from the last bind.
            case 6:
                AlertDetailViewModel viewModel7 = this.detailViewModel;
                if (viewModel7 != null) {
                    Function1 callback = viewModel7.getCheckContactPermissions();
                    if (callback != null) {
                        LiveData alertData = viewModel7.getCurrentAlert();
                        if (alertData != null) {
                            Alert data4 = (Alert) alertData.getValue();
                            if (data4 != null) {
                                callback.invoke(data4.getPhone());
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Only stores the value; no dirty bit is set and no rebind is requested.
     */
    public void setAlert(@Nullable Alert alert) {
        this.alert = alert;
    }
    public Alert getAlert() {
        return alert;
    }

    /**
     * Stores the actions object with no dirty bit and no rebind.
     */
    public void setActions(@Nullable AlertDetailActivity.AlertDetailActions detailListener2) {
        this.detailListener = detailListener2;
    }
    public AlertDetailActivity.AlertDetailActions getActions() {
        return detailListener;
    }

    @Override
    protected void executeBindings() {
        long longValue1;
        // Copying and clearing under one lock means a change arriving mid-pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized (this) {
            longValue1 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GlobalActionHandler stateHolder2 = this.stateHolder;
        StringCache viewModel2 = this.viewModel;
        AlertDetailViewModel detailViewModel2 = this.detailViewModel;
        String viewModelGetTranslationPriceText;
        String viewModelGetTranslationDeleteButton;
        String viewModelGetTranslationEditButton;
        String viewModelGetTranslationShareButton;
        String viewModelGetTranslationTimeText;
        String viewModelGetTranslationStatusText2;
        String viewModelGetTranslationDateText;
        String viewModelGetTranslationTextValue;
        String viewModelGetTranslationStatusText;
        String viewModelGetTranslationTypeText;
        String viewModelGetTranslationLocationText;
        String viewModelGetTranslationDescriptionText;
        String viewModelGetTranslationTitleText;
        String viewModelGetTranslationExtraText;
        // Mask 0x3204 covers full invalidate, detail view model, string cache and current alert.
        // Labels other than delete are looked up only on 0x2200 with a cache set; otherwise they
        // stay null, and their setText calls are skipped by that same mask.
        if ((longValue1 & 0x3204L) != 0L) {
            if ((longValue1 & 0x2200L) != 0L && viewModel2 != null) {
                viewModelGetTranslationTypeText = viewModel2.getTranslation(this.typeText.getResources().getString(2131952327));
                viewModelGetTranslationDescriptionText = viewModel2.getTranslation(this.descriptionText.getResources().getString(2131952326));
                viewModelGetTranslationEditButton = viewModel2.getTranslation(this.editButton.getResources().getString(2131952359));
                viewModelGetTranslationTimeText = viewModel2.getTranslation(this.timeText.getResources().getString(2131952331));
                viewModelGetTranslationDateText = viewModel2.getTranslation(this.dateText.getResources().getString(2131952330));
                viewModelGetTranslationStatusText2 = viewModel2.getTranslation(this.statusText2.getResources().getString(2131952325));
                viewModelGetTranslationExtraText = viewModel2.getTranslation(this.extraText.getResources().getString(2131951957));
                viewModelGetTranslationTextValue = viewModel2.getTranslation(this.textValue.getResources().getString(2131952451));
                viewModelGetTranslationShareButton = viewModel2.getTranslation(this.shareButton.getResources().getString(2131952359));
                viewModelGetTranslationPriceText = viewModel2.getTranslation(this.priceText.getResources().getString(2131951933));
                viewModelGetTranslationLocationText = viewModel2.getTranslation(this.locationText.getResources().getString(2131952328));
                viewModelGetTranslationStatusText = viewModel2.getTranslation(this.statusText.getResources().getString(2131952329));
                viewModelGetTranslationTitleText = viewModel2.getTranslation(this.titleText.getResources().getString(2131952058));
            } else {
                viewModelGetTranslationPriceText = null;
                viewModelGetTranslationTitleText = null;
                viewModelGetTranslationTextValue = null;
                viewModelGetTranslationDateText = null;
                viewModelGetTranslationStatusText2 = null;
                viewModelGetTranslationTypeText = null;
                viewModelGetTranslationTimeText = null;
                viewModelGetTranslationShareButton = null;
                viewModelGetTranslationDescriptionText = null;
                viewModelGetTranslationEditButton = null;
                viewModelGetTranslationExtraText = null;
                viewModelGetTranslationLocationText = null;
                viewModelGetTranslationStatusText = null;
            }
            // The delete label is fetched on any 0x3204 change because it is the format pattern
            // for the delete text, which must be rebuilt when the current alert changes.
            if (viewModel2 != null) {
                viewModelGetTranslationDeleteButton = viewModel2.getTranslation(this.deleteButton.getResources().getString(2131951747));
            } else {
                viewModelGetTranslationDeleteButton = null;
            }
        } else {
            viewModelGetTranslationEditButton = null;
            viewModelGetTranslationDeleteButton = null;
            viewModelGetTranslationExtraText = null;
            viewModelGetTranslationTitleText = null;
            viewModelGetTranslationTextValue = null;
            viewModelGetTranslationStatusText = null;
            viewModelGetTranslationStatusText2 = null;
            viewModelGetTranslationTypeText = null;
            viewModelGetTranslationLocationText = null;
            viewModelGetTranslationShareButton = null;
            viewModelGetTranslationDescriptionText = null;
            viewModelGetTranslationPriceText = null;
            viewModelGetTranslationTimeText = null;
            viewModelGetTranslationDateText = null;
        }
        // 8 is View.GONE; a visibility of 0 below is View.VISIBLE.
        int goneVisibility = 8;
        int isActive;
        String displayName;
        LiveData currentAlertLiveData;
        Alert alert;
        boolean titleOverridden;
        int hasMultipleAlerts;
        String deleteButtonText;
        int footerVisibility;
        boolean contactMode;
        int contactModeFlag;
        int iconVisibility;
        // Mask 0x32fe covers every LiveData bit plus both view models and full invalidate; when
        // none is dirty no LiveData is touched and defaults remain.
        if ((longValue1 & 0x32feL) != 0L) {
            if ((longValue1 & 0x300aL) != 0L) {
                LiveData contactModeLiveData;
                LiveData alertStateLiveData;
                if (detailViewModel2 != null) {
                    alertStateLiveData = detailViewModel2.getAlertState();
                    contactModeLiveData = detailViewModel2.getContactMode();
                } else {
                    contactModeLiveData = null;
                    alertStateLiveData = null;
                }
                // Registering the current LiveData, or null without a view model, replaces the
                // earlier observer for that field id, so LiveData of a replaced view model stops
                // marking this binding dirty.
                updateLiveDataRegistration(1, alertStateLiveData);
                updateLiveDataRegistration(3, contactModeLiveData);
                Enum alertState;
                if (alertStateLiveData != null) {
                    alertState = (Enum) alertStateLiveData.getValue();
                } else {
                    alertState = null;
                }
                Boolean contactModeValue = contactModeLiveData != null ? (Boolean) contactModeLiveData.getValue() : null;
                long alertStateDirty = longValue1 & 0x3002L;
                // Icon visibility is computed only when the alert state (0x3002) is dirty:
                // HISTORIC gives GONE, any other or null state gives VISIBLE.
                if (alertStateDirty != 0L) {
                    int isHistoric;
                    if (alertState == AlertStatus.HISTORIC) {
                        isHistoric = 1;
                    } else {
                        isHistoric = 0;
                    }
                    if (alertStateDirty != 0L) {
                        longValue1 |= isHistoric != 0 ? 8589934592L : 4294967296L;
                    }
                    if (isHistoric != 0) {
                        iconVisibility = 8;
                    } else {
                        iconVisibility = 0;
                    }
                } else {
                    iconVisibility = 0;
                }
                // Only ACTIVE counts as active; null and HISTORIC do not. Branch bit 0x200000
                // below records the ACTIVE case for the share check.
                if (alertState == AlertStatus.ACTIVE) {
                    isActive = 1;
                } else {
                    isActive = 0;
                }
                // safeUnbox turns a null Boolean into false, so contact mode is off until the
                // LiveData holds a value.
                contactMode = ViewDataBinding.safeUnbox(contactModeValue);
                if ((longValue1 & 0x300aL) != 0L) {
                    if (isActive != 0) {
                        longValue1 |= 0x200000L;
                    } else {
                        longValue1 |= 0x100000L;
                    }
                }
                if (contactMode) {
                    contactModeFlag = 1;
                } else {
                    contactModeFlag = 0;
                }
                if ((longValue1 & 0x300aL) != 0L) {
                    longValue1 |= contactModeFlag != 0 ? 8388608L : 4194304L;
                }
            } else {
                isActive = 0;
                contactMode = false;
                iconVisibility = 0;
                contactModeFlag = 0;
            }
            if ((longValue1 & 0x3204L) != 0L) {
                if (detailViewModel2 != null) {
                    currentAlertLiveData = detailViewModel2.getCurrentAlert();
                } else {
                    currentAlertLiveData = null;
                }
                updateLiveDataRegistration(2, currentAlertLiveData);
                if (currentAlertLiveData != null) {
                    alert = (Alert) currentAlertLiveData.getValue();
                } else {
                    alert = null;
                }
                if (alert != null) {
                    displayName = alert.getDisplayName();
                } else {
                    displayName = null;
                }
                // The translated delete label is the pattern and the display name its argument; if
                // the pattern uses %s, a null name is printed as null.
                deleteButtonText = String.format(viewModelGetTranslationDeleteButton, displayName);
            } else {
                deleteButtonText = null;
                currentAlertLiveData = null;
                alert = null;
                displayName = null;
            }
            long titleDirty = longValue1 & 0x3214L;
            if (titleDirty != 0L) {
                LiveData titleOverriddenLiveData;
                if (detailViewModel2 != null) {
                    titleOverriddenLiveData = detailViewModel2.getTitleOverridden();
                } else {
                    titleOverriddenLiveData = null;
                }
                updateLiveDataRegistration(4, titleOverriddenLiveData);
                // A null value means not overridden. The branch bit then picks the title source:
                // 0x8000000 for the translated override, 0x4000000 for the display name.
                titleOverridden = ViewDataBinding.safeUnbox(titleOverriddenLiveData != null ? (Boolean) titleOverriddenLiveData.getValue() : null);
                if (titleDirty != 0L) {
                    if (titleOverridden) {
                        longValue1 |= 0x8000000L;
                    } else {
                        longValue1 |= 0x4000000L;
                    }
                }
            } else {
                titleOverridden = false;
            }
            // Footer-hidden true gives GONE; false or null gives VISIBLE.
            long footerDirty = longValue1 & 0x3020L;
            if (footerDirty != 0L) {
                LiveData footerHiddenLiveData;
                if (detailViewModel2 != null) {
                    footerHiddenLiveData = detailViewModel2.getFooterHidden();
                } else {
                    footerHiddenLiveData = null;
                }
                updateLiveDataRegistration(5, footerHiddenLiveData);
                boolean footerHidden = ViewDataBinding.safeUnbox(footerHiddenLiveData != null ? (Boolean) footerHiddenLiveData.getValue() : null);
                if (footerDirty != 0L) {
                    longValue1 |= footerHidden ? 32768L : 16384L;
                }
                if (footerHidden) {
                    footerVisibility = 8;
                } else {
                    footerVisibility = 0;
                }
            } else {
                footerVisibility = 0;
            }
            // Mask 0x30c0 holds both list bits, since title visibility and icon spacing depend on
            // the main list and, when it is short, the secondary list.
            long alertListDirty = longValue1 & 0x30c0L;
            if (alertListDirty != 0L) {
                LiveData alertListLiveData;
                if (detailViewModel2 != null) {
                    alertListLiveData = detailViewModel2.getAlerts();
                } else {
                    alertListLiveData = null;
                }
                updateLiveDataRegistration(7, alertListLiveData);
                List alertList;
                if (alertListLiveData != null) {
                    alertList = (List) alertListLiveData.getValue();
                } else {
                    alertList = null;
                }
                // A null list counts as size 0. More than one entry sets hasMultipleAlerts;
                // otherwise branch bit 0x10000 asks a later stage to consult the secondary list.
                if ((alertList != null ? alertList.size() : 0) > 1) {
                    hasMultipleAlerts = 1;
                } else {
                    hasMultipleAlerts = 0;
                }
                if (alertListDirty != 0L) {
                    if (hasMultipleAlerts != 0) {
                        longValue1 |= 0x20000L;
                    } else {
                        longValue1 |= 0x10000L;
                    }
                }
            } else {
                hasMultipleAlerts = 0;
            }
        } else {
            hasMultipleAlerts = 0;
            footerVisibility = 0;
            contactMode = false;
            iconVisibility = 0;
            isActive = 0;
            contactModeFlag = 0;
            titleOverridden = false;
            deleteButtonText = null;
            displayName = null;
            currentAlertLiveData = null;
            alert = null;
        }
        // Delete shows only when contact mode is on and the alert is ACTIVE; any other pair gives
        // GONE.
        long deleteVisibilityDirty = longValue1 & 0x300aL;
        int deleteButtonVisibility;
        if (deleteVisibilityDirty != 0L) {
            int showDeleteButton;
            if (contactModeFlag != 0) {
                showDeleteButton = isActive;
            } else {
                showDeleteButton = 0;
            }
            if (deleteVisibilityDirty != 0L) {
                longValue1 |= showDeleteButton != 0 ? 536870912L : 268435456L;
            }
            deleteButtonVisibility = showDeleteButton != 0 ? 0 : 8;
        } else {
            deleteButtonVisibility = 0;
        }
        String overriddenTitle;
        // The override title uses the root view's resources and needs a string cache; without one
        // the toolbar title is null.
        if ((longValue1 & 0x8000000L) != 0L && viewModel2 != null) {
            overriddenTitle = viewModel2.getTranslation(getRoot().getResources().getString(2131952389));
        } else {
            overriddenTitle = null;
        }
        // The display name is needed here even if the 0x3204 block was skipped. For example, if
        // only title-overridden changed from true to false, the snapshot is 0x10, alert and
        // displayName are still null, and this re-reads the current alert, re-registering field 2,
        // to get the name.
        if ((longValue1 & 0x4000000L) != 0L) {
            LiveData alertLiveData = detailViewModel2 != null ? detailViewModel2.getCurrentAlert() : currentAlertLiveData;
            updateLiveDataRegistration(2, alertLiveData);
            if (alertLiveData != null) {
                alert = (Alert) alertLiveData.getValue();
            }
            if (alert != null) {
                displayName = alert.getDisplayName();
            }
        }
        int multipleAlerts;
        // Reached only when the main list has at most one entry; the secondary list then decides,
        // again needing more than one entry.
        if ((longValue1 & 0x10000L) != 0L) {
            LiveData secondaryAlertListLiveData;
            if (detailViewModel2 != null) {
                secondaryAlertListLiveData = detailViewModel2.getSecondaryAlertList();
            } else {
                secondaryAlertListLiveData = null;
            }
            updateLiveDataRegistration(6, secondaryAlertListLiveData);
            List secondaryAlertList;
            if (secondaryAlertListLiveData != null) {
                secondaryAlertList = (List) secondaryAlertListLiveData.getValue();
            } else {
                secondaryAlertList = null;
            }
            if ((secondaryAlertList != null ? secondaryAlertList.size() : 0) > 1) {
                multipleAlerts = 1;
            } else {
                multipleAlerts = 0;
            }
        } else {
            multipleAlerts = 0;
        }
        int showShareButton;
        // Share starts shown for ACTIVE outside contact mode, and the isActive check below clears
        // it otherwise. So ACTIVE with contact mode off shows share and hides delete, ACTIVE with
        // contact mode on shows delete and hides share, and HISTORIC hides both.
        if ((longValue1 & 0x200000L) != 0L && !contactMode) {
            showShareButton = 1;
        } else {
            showShareButton = 0;
        }
        long alertListVisibilityDirty = longValue1 & 0x30c0L;
        int titleTextVisibility;
        int iconSpacing;
        // Multiple alerts in either list shows titleText with spacing 0. For example, a main list
        // of 1 and secondary list of 2 gives VISIBLE and 0, while a main list of 0 and a null
        // secondary list gives GONE and 30.
        if (alertListVisibilityDirty != 0L) {
            if (hasMultipleAlerts != 0) {
                multipleAlerts = 1;
            }
            if (alertListVisibilityDirty != 0L) {
                longValue1 |= multipleAlerts != 0 ? 2181038080L : 1090519040L;
            }
            titleTextVisibility = multipleAlerts != 0 ? 0 : 8;
            iconSpacing = multipleAlerts != 0 ? 0 : 30;
        } else {
            titleTextVisibility = 0;
            iconSpacing = 0;
        }
        long shareVisibilityDirty = longValue1 & 0x300aL;
        int shareButtonVisibility;
        if (shareVisibilityDirty != 0L) {
            if (isActive == 0) {
                showShareButton = 0;
            }
            if (shareVisibilityDirty != 0L) {
                longValue1 |= showShareButton != 0 ? 524288L : 262144L;
            }
            shareButtonVisibility = showShareButton != 0 ? 0 : goneVisibility;
        } else {
            shareButtonVisibility = 0;
        }
        long toolbarTitleDirty = longValue1 & 0x3214L;
        // Title-overridden picks the translated override, otherwise the display name; when 0x3214
        // is clean the title stays null and setTitle below is skipped.
        String toolbarTitle = toolbarTitleDirty != 0L ? titleOverridden ? overriddenTitle : displayName : null;
        if ((longValue1 & 0x3020L) != 0L) {
            this.footerLayout.setVisibility(footerVisibility);
        }
        // The listeners never change, so they are attached only on a full invalidate.
        if ((longValue1 & 0x2000L) != 0L) {
            this.deleteButton.setOnClickListener(this.onQuaternaryClick);
            this.shareButton.setOnClickListener(this.onTertiaryClick);
            this.editButton.setOnClickListener(this.onPrimaryClick);
            this.iconView.setOnClickListener(this.onIconClick);
            this.titleText.setOnClickListener(this.onFooterClick);
            this.priceText.setOnClickListener(this.onSecondaryClick);
        }
        if ((longValue1 & 0x3204L) != 0L) {
            TextBindingAdapter.setText(this.deleteButton, deleteButtonText);
        }
        if ((longValue1 & 0x300aL) != 0L) {
            this.deleteButton.setVisibility(deleteButtonVisibility);
            this.shareButton.setVisibility(shareButtonVisibility);
        }
        // Labels are applied only when the string cache or full invalidate is dirty.
        if ((longValue1 & 0x2200L) != 0L) {
            TextBindingAdapter.setText(this.shareButton, viewModelGetTranslationShareButton);
            TextBindingAdapter.setText(this.editButton, viewModelGetTranslationEditButton);
            TextBindingAdapter.setText(this.textValue, viewModelGetTranslationTextValue);
            TextBindingAdapter.setText(this.statusText2, viewModelGetTranslationStatusText2);
            BindingAdapters.bindText(this.extraText, viewModelGetTranslationExtraText);
            BindingAdapters.bindText(this.titleText, viewModelGetTranslationTitleText);
            TextBindingAdapter.setText(this.descriptionText, viewModelGetTranslationDescriptionText);
            TextBindingAdapter.setText(this.typeText, viewModelGetTranslationTypeText);
            TextBindingAdapter.setText(this.locationText, viewModelGetTranslationLocationText);
            TextBindingAdapter.setText(this.statusText, viewModelGetTranslationStatusText);
            TextBindingAdapter.setText(this.dateText, viewModelGetTranslationDateText);
            TextBindingAdapter.setText(this.timeText, viewModelGetTranslationTimeText);
            BindingAdapters.bindText(this.priceText, viewModelGetTranslationPriceText);
        }
        // The state holder becomes the toolbar's action handler whenever it changes (0x100).
        if ((longValue1 & 0x2100L) != 0L) {
            this.statusView.setActionHandler(stateHolder2);
        }
        if (toolbarTitleDirty != 0L) {
            this.statusView.setTitle(toolbarTitle);
        }
        if ((longValue1 & 0x30c0L) != 0L) {
            ViewAdapters.setSpacing(this.iconView, iconSpacing);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((longValue1 & 0x3002L) != 0L) {
            this.iconView.setVisibility(iconVisibility);
        }
        // Lets the toolbar apply its pending changes, including the title and handler set above,
        // in this same pass.
        ViewDataBinding.executeBindingsOn(this.statusView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
