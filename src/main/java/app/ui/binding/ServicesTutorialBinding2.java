/*
 * Binds a services tutorial layout: clicking the skip control runs the view model's skipTutorial
 * function, and the visibility of the SOS tab row follows the view model's alert-type LiveData.
 * The alert type is observed as local field 0; a change arrives through onFieldChange, sets dirty
 * bit 0x1 and leads to a rebind, in which executeBindings reads the value again. Bit 0x4 marks a
 * new servicesViewModel and bit 0x8 marks a full invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.beltera.beltera.usescase.servicestutorial.ServicesTutorialViewModel;

import adapters.StringCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import presenters.ClickHandler;
import model.ServiceType;

public class ServicesTutorialBinding2 extends ServicesTutorialBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are mapped by their ids into slots 3 to 7, so slots 0
        // to 2 hold the root and the two tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362854, 3);
        sViewsWithIds.put(2131362822, 4);
        sViewsWithIds.put(2131361896, 5);
        sViewsWithIds.put(2131362645, 6);
        sViewsWithIds.put(2131362647, 7);
    }

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;

    private long mDirtyFlags;

    // This class's names for views that its base holds under other names.
    private final TabLayout sosTabs;
    public ServicesTutorialBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ServicesTutorialBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the slot that updateLiveDataRegistration(0, ...) uses for the
        // alert-type LiveData.
        super(bindingComponent, root, 1
                , (Barrier) bindings[5]
                , (ImageView) bindings[1]
                , (TabLayout) bindings[6]
                , (TabLayout) bindings[2]
                , (TabLayout) bindings[7]
                , (TextView) bindings[4]
                , (ViewPager2) bindings[3]
        );
        // sosTabs points at the base's tabLayoutSos, so the visibility set in executeBindings
        // lands on that view.
        this.sosTabs = this.tabLayoutSos;
        mDirtyFlags = -1;
        skipButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        sosTabs.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (49 == variableId) {
            setServicesViewModel((ServicesTutorialViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StringCache ViewModel) {
        // The value is only stored: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from this field.
        this.viewModel = ViewModel;
    }

    @Override
    public void setServicesViewModel(ServicesTutorialViewModel ServicesViewModel) {
        // A new servicesViewModel sets 0x4, which is inside mask 0xd, so the next pass reads
        // alertType again and moves the LiveData registration to the new model's LiveData.
        this.servicesViewModel = ServicesViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData changes report fieldId 0; returning true tells the base class that the binding is
     * dirty and must rebind.
     */
    private boolean onStateChanged(MutableLiveData viewmodel$state, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The click does nothing when servicesViewModel or its skipTutorial function is null, and
        // the Unit result of the function is discarded.
        ServicesTutorialViewModel servicesViewModel = this.servicesViewModel;
        // servicesViewModel != null
        boolean servicesViewModelJavaLangObjectNull = false;

        servicesViewModelJavaLangObjectNull = (servicesViewModel) != null;
        if (servicesViewModelJavaLangObjectNull) {
            Function0 servicesViewModelSkipTutorial = servicesViewModel.getSkipTutorial();
            if (servicesViewModelSkipTutorial != null) {
                Unit skipTutorialValue = (Unit) servicesViewModelSkipTutorial.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServicesTutorialViewModel servicesViewModel = this.servicesViewModel;
        boolean servicesViewModelSosAlert = false;
        int sosTabsVisibility = 0;

        // Mask 0xd covers a LiveData change (0x1), a new servicesViewModel (0x4) and invalidate
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData servicesViewModelAlertType = null;
            if (servicesViewModel != null) {
                servicesViewModelAlertType = servicesViewModel.getAlertType();
            }
            // Passing null when there is no view model drops any earlier observation. The LiveData
            // is observed only while the binding has a lifecycle owner.
            updateLiveDataRegistration(0, servicesViewModelAlertType);

            // For example, the value ServiceType.SOS keeps the visibility at 0 (VISIBLE); any
            // other value, a null value or a missing view model gives 8 (GONE).
            ServiceType servicesViewModelAlertTypeValue = servicesViewModelAlertType != null
                    ? (ServiceType) servicesViewModelAlertType.getValue() : null;
            servicesViewModelSosAlert = servicesViewModelAlertTypeValue == ServiceType.SOS;
            if ((dirtyFlags & 0xdL) != 0) {
                if (servicesViewModelSosAlert) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // the tabs are only shown for SOS alerts
            if (!servicesViewModelSosAlert) {
                sosTabsVisibility = 8;
            }
        }
        // The skip listener is attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            skipButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            sosTabs.setVisibility(sosTabsVisibility);
        }
    }
}
