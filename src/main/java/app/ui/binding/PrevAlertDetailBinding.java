/*
 * Binds the previous-alert detail screen. An AlertDetailViewModel supplies LiveData for the
 * retrying state, alert status, current alert detail and two alert lists, a string resolver
 * supplies the button and title texts, and an included toolbar binding shows the alert's display
 * name. Each LiveData is registered in a fixed local-field slot, and a change in that slot sets
 * its own dirty bit through onFieldChange; the setters set their own bits, and invalidateAll sets
 * 0x800. executeBindings snapshots the bits, re-reads only the sources whose masks match, derives
 * visibilities and a margin, updates the matching views and finally runs the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.beltera.domain.model.dto.Alert;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;
import com.beltera.beltera.usescase.alerts.prevalert.detail.PrevAlertDetailActivity;
import adapters.BindingAdapters;
import adapters.LayoutAdapters;
import adapters.StringCache;
import adapters.TextBindingAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model.AlertStatus;
import presenters.ClickHandler;
import app.ui.GlobalActionHandler;

import java.util.List;

/**
 * A binding implementation class specializing {@link AlertDetailBinding}.
 */
public class PrevAlertDetailBinding extends AlertDetailBinding implements ClickHandler.Listener {
    /**
     * One include, placed in slot 6, inside the layout at slot 1, plus four views found only by id
     * in slots 7 to 10.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray viewIds;
    // databinding
    private long dirtyFlags = -1L;
    // item and LiveData members
    private final ConstraintLayout rootLayout4;
    private final ImageView iconImage;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;

    static {
        includes.setIncludes(1, new String[]{"toolbar"}, new int[]{6}, new int[]{2131558677});
        viewIds = new SparseIntArray();
        // The constructor passes these id-mapped slots on as the TabLayout (7), ViewPager2 (8),
        // LinearLayout (9) and ProgressBar (10).
        viewIds.put(2131362649, 7);
        viewIds.put(2131362854, 8);
        viewIds.put(2131362526, 9);
        viewIds.put(2131362524, 10);
    }

    // This class's own names for variables that its base holds under other names.
    private com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel alertDetailViewModel;
    private GlobalActionHandler presenter;
    private StringCache stringResolver;
    private Alert alert;
    private PrevAlertDetailActivity activity;
    public PrevAlertDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Resolves eleven slots, including the included toolbar binding at slot 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                includes, viewIds));
    }

    /**
     * The base receives 6 as its local field count, which matches the six slots handled by
     * onFieldChange. setContainedBinding makes the included binding route its rebind requests
     * through this one.
     */
    private PrevAlertDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (ConstraintLayout) bindings[1],
                (Button) bindings[5], (Button) bindings[4], (ToolbarBinding) bindings[6], (ProgressBar) bindings[10], (LinearLayout) bindings[9], (TabLayout) bindings[7], (TextView) bindings[3], (ViewPager2) bindings[8]);
        this.rootLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setContainedBinding(this.tabsContainer);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 4);
        mCallback3 = new ClickHandler(this, 3);
        // Runs last, after all four callbacks exist, because the first executeBindings attaches
        // them.
        invalidateAll();
    }

    /**
     * Slot 1. Only fieldId 0 (the whole value) sets 0x2; any other property id returns false, so
     * no rebind is scheduled.
     */
    private boolean onChangeToolbar(GuidelineBaseBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5; a whole-value change sets 0x20, the alerts bit.
     */
    private boolean onChangeAlerts(LiveData Alerts, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3; a whole-value change sets 0x8, the status bit.
     */
    private boolean onChangeAlertStatus(MutableLiveData AlertStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4; a whole-value change sets 0x10, the detail bit.
     */
    private boolean onChangeAlertDetail(LiveData AlertDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0; a whole-value change sets 0x1, the retrying bit.
     */
    private boolean onChangeRetrying(MutableLiveData Retrying, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2; a whole-value change sets 0x4, the first-alerts bit.
     */
    private boolean onChangeFirstAlerts(LiveData FirstAlerts, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bits: 0x1 retrying, 0x2 toolbar, 0x4 first alerts, 0x8 status, 0x10 detail, 0x20 alerts,
     * 0x100 presenter, 0x200 string resolver, 0x400 detail handler, 0x800 full rebind. Every
     * non-derived mask in executeBindings includes 0x800, so this single bit rebinds everything;
     * the included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        tabsContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Slots match the updateLiveDataRegistration calls in executeBindings: 0 retrying, 2 first
     * alerts, 3 status, 4 detail, 5 alerts, and 1 is the toolbar. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRetrying((MutableLiveData) object, fieldId);
            case 1:
                return onChangeToolbar((GuidelineBaseBinding) object, fieldId);
            case 2:
                return onChangeFirstAlerts((LiveData) object, fieldId);
            case 3:
                return onChangeAlertStatus((MutableLiveData) object, fieldId);
            case 4:
                return onChangeAlertDetail((LiveData) object, fieldId);
            case 5:
                return onChangeAlerts((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes its LiveData with the same owner.
        tabsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (9 == variableId) {
            setActivity((PrevAlertDetailActivity) value);
        }
        else if (3 == variableId) {
            setAlert((Alert) value);
        }
        else if (1 == variableId) {
            setPresenter((GlobalActionHandler) value);
        }
        else if (14 == variableId) {
            setViewModel((StringCache) value);
        }
        else if (49 == variableId) {
            setDetailHandler((AlertDetailViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100, tested in mask 0x900, only re-sets the toolbar's listener.
     */
    @Override
    public void setPresenter(GlobalActionHandler Presenter) {
        presenter = Presenter;
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x200 re-resolves the first-button format, the title and the second-button text.
     */
    @Override
    public void setViewModel(StringCache ViewModel) {
        stringResolver = ViewModel;
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Bit 0x400 is in every mask that reads the handler's LiveData, so a new handler re-reads and
     * re-registers all of them.
     */
    @Override
    public void setDetailHandler(AlertDetailViewModel DetailHandler) {
        alertDetailViewModel = DetailHandler;
        this.mDetailHandler = DetailHandler;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Callback ids: 1 icon, 2 title, 3 second button, 4 first button, as attached in
     * executeBindings. Each branch reads the handler at tap time and stops at the first null it
     * meets.
     */
    @Override
    public final void onClick(int callbackArg, View value) {
        switch (callbackArg) {
            case 1: {
                AlertDetailViewModel detailHandler = alertDetailViewModel;
                if (detailHandler != null) {
                    detailHandler.alertAction(true);
                }
                break;
            }
            case 2: {
                AlertDetailViewModel detailHandler = alertDetailViewModel;
                if (detailHandler != null) {
                    detailHandler.selectNextAlert(false);
                }
                break;
            }
            case 3: {
                AlertDetailViewModel detailHandler = alertDetailViewModel;
                if (detailHandler != null) {
                    Function0 secondButtonAction = detailHandler.getCancelPrevAlert();
                    if (secondButtonAction != null) {
                        secondButtonAction.invoke();
                    }
                }
                break;
            }
            case 4: {
                AlertDetailViewModel detailHandler = alertDetailViewModel;
                if (detailHandler != null) {
                    // The phone comes from the alert currently held in the handler's detail
                    // LiveData, not from the alert stored through setAlert.
                    Function1 firstButtonAction = detailHandler.getCheckContactPermissions();
                    if (firstButtonAction != null) {
                        LiveData alertDetail = detailHandler.getAlertDetail();
                        if (alertDetail != null) {
                            Alert alert = (Alert) alertDetail.getValue();
                            if (alert != null) {
                                firstButtonAction.invoke(alert.getPhone());
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Only stores the value; no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setAlert(Alert Alert) {
        alert = Alert;
        this.mAlert = Alert;
    }
    public Alert getAlert() {
        return mAlert;
    }

    /**
     * Same as setAlert: the value is stored in both fields and nothing is rebound.
     */
    public void setActivity(PrevAlertDetailActivity Activity) {
        activity = Activity;
        this.mActivity = Activity;
    }
    public PrevAlertDetailActivity getActivity() {
        return mActivity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so that LiveData changes arriving mid-pass set fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // locals
        GlobalActionHandler presenter = this.presenter;
        StringCache viewModel = stringResolver;
        AlertDetailViewModel detailHandler = alertDetailViewModel;
        String firstButtonFormat;
        String titleText;
        String secondButtonText;
        // 0xe10 covers a full rebind, the handler, the resolver or the detail. The format is
        // needed whenever the detail changes because the first button's text is that format
        // applied to the display name.
        if ((dirtyFlags & 0xe10L) != 0L) {
            firstButtonFormat = viewModel != null ? viewModel.getString(firstButton.getResources().getString(2131951747)) : null;
            // Title and second-button text depend only on the resolver, so mask 0xa00 skips them
            // when only the detail or the handler changed.
            if ((dirtyFlags & 0xa00L) != 0L && viewModel != null) {
                titleText = viewModel.getString(titleView.getResources().getString(2131952058));
                secondButtonText = viewModel.getString(secondButton.getResources().getString(2131952363));
            } else {
                secondButtonText = null;
                titleText = null;
            }
        } else {
            secondButtonText = null;
            firstButtonFormat = null;
            titleText = null;
        }
        boolean retrying;
        LiveData alertStatus;
        Enum alertStatusValue;
        int iconVisibility;
        String displayName;
        String firstButtonText;
        boolean hasManyAlerts;
        // 0xe3d is the union of the four source masks below (0xc09, 0xc08, 0xe10, 0xc24), so a
        // single test skips every LiveData read when none of them is dirty.
        if ((dirtyFlags & 0xe3dL) != 0L) {
            long retryingDirty = dirtyFlags & 0xc09L;
            if (retryingDirty != 0L) {
                LiveData retryingData = detailHandler != null ? detailHandler.getRetrying() : null;
                // Observes the current retrying LiveData in slot 0 so that a later value sets 0x1;
                // passing null drops the observer.
                updateLiveDataRegistration(0, retryingData);
                // A null LiveData or a null value unboxes to false.
                retrying = ViewDataBinding.safeUnbox(retryingData != null ? (Boolean) retryingData.getValue() : null);
                if (retryingDirty != 0L) {
                    // Derived bits live only in this local copy: 0x200000 enables the ACTIVE check
                    // further down, and 0x100000 skips it.
                    dirtyFlags |= retrying ? 0x200000L : 0x100000L;
                }
            } else {
                retrying = false;
            }
            long statusDirty = dirtyFlags & 0xc08L;
            if (statusDirty != 0L) {
                alertStatus = detailHandler != null ? detailHandler.getAlertStatus() : null;
                updateLiveDataRegistration(3, alertStatus);
                alertStatusValue = alertStatus != null ? (Enum) alertStatus.getValue() : null;
                boolean historic = alertStatusValue == AlertStatus.HISTORIC;
                if (statusDirty != 0L) {
                    // A HISTORIC status hides the icon (8 is View.GONE); any other status, or
                    // null, shows it with 0.
                    dirtyFlags |= historic ? 0x80000L : 0x40000L;
                }
                iconVisibility = historic ? 8 : 0;
            } else {
                iconVisibility = 0;
                alertStatusValue = null;
                alertStatus = null;
            }
            if ((dirtyFlags & 0xe10L) != 0L) {
                LiveData alertDetail = detailHandler != null ? detailHandler.getAlertDetail() : null;
                updateLiveDataRegistration(4, alertDetail);
                Alert alertDetailValue = alertDetail != null ? (Alert) alertDetail.getValue() : null;
                displayName = alertDetailValue != null ? alertDetailValue.getDisplayName() : null;
                // displayName is the single argument to the resolved format, and a null detail
                // gives a null name.
                firstButtonText = String.format(firstButtonFormat, displayName);
            } else {
                firstButtonText = null;
                displayName = null;
            }
            long alertsDirty = dirtyFlags & 0xc24L;
            if (alertsDirty != 0L) {
                LiveData alerts = detailHandler != null ? detailHandler.getAlerts() : null;
                updateLiveDataRegistration(5, alerts);
                List alertsValue = alerts != null ? (List) alerts.getValue() : null;
                // An absent list counts as size 0, and only more than one entry counts as many;
                // 0x1000 marks the one-or-fewer case, which needs the first alerts list.
                hasManyAlerts = (alertsValue != null ? alertsValue.size() : 0) > 1;
                if (alertsDirty != 0L) {
                    dirtyFlags |= hasManyAlerts ? 0x2000L : 0x1000L;
                }
            } else {
                hasManyAlerts = false;
            }
        } else {
            hasManyAlerts = false;
            retrying = false;
            iconVisibility = 0;
            firstButtonText = null;
            displayName = null;
            alertStatusValue = null;
            alertStatus = null;
        }
        // the first alerts list is only read when the alerts list has at most one entry
        boolean hasManyFirstAlerts = false;
        // For example, alerts with one entry and first alerts with three: hasManyAlerts is false,
        // 0x1000 is set, and hasManyFirstAlerts becomes true, so the navigation is shown.
        if ((dirtyFlags & 0x1000L) != 0L) {
            LiveData firstAlerts = detailHandler != null ? detailHandler.getFirstAlerts() : null;
            updateLiveDataRegistration(2, firstAlerts);
            List firstAlertsValue = firstAlerts != null ? (List) firstAlerts.getValue() : null;
            hasManyFirstAlerts = (firstAlertsValue != null ? firstAlertsValue.size() : 0) > 1;
        }
        // the status is only compared with ACTIVE while retrying
        boolean active = false;
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (detailHandler != null) {
                // With a null handler the earlier local is reused, and if that is null the
                // comparison falls back to alertStatusValue read above.
                alertStatus = detailHandler.getAlertStatus();
            }
            updateLiveDataRegistration(3, alertStatus);
            active = (alertStatus != null ? (Enum) alertStatus.getValue() : alertStatusValue) == AlertStatus.ACTIVE;
        }
        long alertsDirty = dirtyFlags & 0xc24L;
        int iconMargin;
        int titleVisibility;
        if (alertsDirty != 0L) {
            // Navigation shows when either list has more than one entry, giving a right margin of
            // 0 and a visible title; otherwise the icon gets a margin of 30 and the title is gone.
            boolean showNavigation = hasManyAlerts || hasManyFirstAlerts;
            if (alertsDirty != 0L) {
                dirtyFlags |= showNavigation ? 0x820000L : 0x410000L;
            }
            iconMargin = showNavigation ? 0 : 30;
            titleVisibility = showNavigation ? 0 : 8;
        } else {
            iconMargin = 0;
            titleVisibility = 0;
        }
        long retryingDirty = dirtyFlags & 0xc09L;
        int firstButtonVisibility;
        if (retryingDirty != 0L) {
            // The first button is visible only while retrying and the status is ACTIVE; for
            // example, retrying with a HISTORIC status gives 8 (gone).
            boolean showFirstButton = retrying && active;
            if (retryingDirty != 0L) {
                dirtyFlags |= showFirstButton ? 0x8000L : 0x4000L;
            }
            firstButtonVisibility = showFirstButton ? 0 : 8;
        } else {
            firstButtonVisibility = 0;
        }
        // batch finished
        if ((0x800L & dirtyFlags) != 0L) {
            // Attached only on the full-rebind pass: callback 4 on the first button, 3 on the
            // second, 1 on the icon and 2 on the title.
            firstButton.setOnClickListener(mCallback4);
            secondButton.setOnClickListener(mCallback3);
            iconImage.setOnClickListener(mCallback1);
            titleView.setOnClickListener(mCallback2);
        }
        if ((0xe10L & dirtyFlags) != 0L) {
            TextBindingAdapter.bindText(firstButton, firstButtonText);
        }
        if ((dirtyFlags & 0xc09L) != 0L) {
            firstButton.setVisibility(firstButtonVisibility);
        }
        if ((0xa00L & dirtyFlags) != 0L) {
            TextBindingAdapter.bindText(secondButton, secondButtonText);
            BindingAdapters.bindTextOrHide(titleView, titleText);
        }
        if ((0x900L & dirtyFlags) != 0L) {
            // Mask 0x900 re-sends the presenter to the toolbar only on a full rebind or after
            // setPresenter.
            tabsContainer.setListener(presenter);
        }
        if ((0xc10L & dirtyFlags) != 0L) {
            // The toolbar shows the display name of the current alert detail.
            tabsContainer.setText(displayName);
        }
        if ((dirtyFlags & 0xc24L) != 0L) {
            LayoutAdapters.setRightMargin(iconImage, iconMargin);
            titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            iconImage.setVisibility(iconVisibility);
        }
        // Runs the included binding's pending work in this same pass, after its listener and text
        // have been set.
        ViewDataBinding.executeBindingsOn(tabsContainer);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or the included toolbar binding still has work.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (tabsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
