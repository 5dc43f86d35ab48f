/*
 * Concrete loading-screen binding that shows a translated loading message and drives a progress
 * bar and the actions layout from two LiveData values of a MainViewModel. The view-model and
 * navigator setters set dirty bits and ask for a rebind, and LiveData changes reach onFieldChange
 * and set bits of their own. executeBindings snapshots and clears the bits, reads only the values
 * whose masks are set and then writes the views. The listener variable is accepted but not stored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import adapters.BindingAdapters;
import adapters.BindingListener;
import adapters.StringCache;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.main.MainViewModel;

public class ProgressBindingImpl extends LoadingBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // These three views are found by resource id at slots 4 to 6; slots 0 to 3 come from
        // binding tags.
        viewsWithIds.put(R.id.container, 4);
        viewsWithIds.put(R.id.secondaryProgressLayout, 5);
        viewsWithIds.put(R.id.secondaryProgressBar, 6);
    }
    // variables
    private long dirtyFlags = -1L;
    // This class's own names for variables that its base holds under other names.
    private MainViewModel alertDataViewModel;
    public ProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private ProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observed-field slots 0 and 1, which executeBindings uses for the progress and
        // loading LiveData.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x1 progress LiveData, 0x2 loading LiveData, 0x8 StringCache, 0x10
            // navigator and 0x20 full rebind. Assigning 0x20 drops earlier bits, and every mask in
            // executeBindings includes it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 returns true after calling setListener, whose body is empty; 14 and 49 go to the
        // view-model and navigator setters, and any other id returns false.
        if (10 == variableId) {
            setListener((BindingListener) variable);
        }
        else if (14 == variableId) {
            setViewModel((StringCache) variable);
        }
        else if (49 == variableId) {
            setNavigator((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StringCache ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setNavigator(MainViewModel NavigatorViewModel) {
        // The same object goes into this class's field, which executeBindings reads, and into the
        // base's navigator field.
        this.alertDataViewModel = NavigatorViewModel;
        this.navigator = NavigatorViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setListener(BindingListener Listener) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the progress LiveData and slot 1 the loading LiveData; a change sets bit 0x1
        // or 0x2 only when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progress = 0;
        android.content.res.Resources resources = null;
        boolean viewModelLoadingViewVISIBLEViewGONE = false;
        androidx.lifecycle.LiveData viewModelLoadingJavaLangObjectNullViewModelLoadingJavaLangBooleanTrue = null;
        String viewModelGetTranslationTitleTextAndroidStringLoadingMessage = null;
        int viewModelLoadingViewVISIBLEViewGONEViewVISIBLEViewGONE = 0;
        String viewModelGetTranslationTitleTextAndroidStringLoadingMessageJavaLangString = null;
        StringCache viewModel = this.viewModel;
        MainViewModel alertDataViewModel = this.alertDataViewModel;
        androidx.lifecycle.LiveData viewModelState = null;

        // 0x28 means a full rebind or a new StringCache reloads the message; with no StringCache
        // the text stays null.
        if ((dirtyFlags & 0x28L) != 0) {
            if (viewModel != null) {
                resources = titleText.getResources();
                viewModelGetTranslationTitleTextAndroidStringLoadingMessage = viewModel.getTranslation(resources.getString(R.string.loading_message));
            }
            viewModelGetTranslationTitleTextAndroidStringLoadingMessageJavaLangString = viewModelGetTranslationTitleTextAndroidStringLoadingMessage;
        }
        // 0x33 joins 0x31 (rebind, navigator or progress changed) and 0x32 (rebind, navigator or
        // loading changed).
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (alertDataViewModel != null) {
                    viewModelState = alertDataViewModel.getProgress();
                }
                // Re-registers slot 0 to the current LiveData, or clears it when the view model is
                // null. safeUnbox then turns a null value into 0, so the bar shows 0.
                updateLiveDataRegistration(0, viewModelState);
                progress = androidx.databinding.ViewDataBinding.safeUnbox((Integer) (viewModelState != null ? (Integer) viewModelState.getValue() : null));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (alertDataViewModel != null) {
                    viewModelLoadingJavaLangObjectNullViewModelLoadingJavaLangBooleanTrue = alertDataViewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoadingJavaLangObjectNullViewModelLoadingJavaLangBooleanTrue);
                // A null loading value becomes false. Example: loading true gives View.VISIBLE for
                // the actions layout, while false or null gives View.GONE.
                viewModelLoadingViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox((Boolean) (viewModelLoadingJavaLangObjectNullViewModelLoadingJavaLangBooleanTrue != null ? (Boolean) viewModelLoadingJavaLangObjectNullViewModelLoadingJavaLangBooleanTrue.getValue() : null));
                if((dirtyFlags & 0x32L) != 0) {
                    // These bits are set only in the local copy and are not written back.
                    if(viewModelLoadingViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                viewModelLoadingViewVISIBLEViewGONEViewVISIBLEViewGONE = viewModelLoadingViewVISIBLEViewGONE? View.VISIBLE:View.GONE;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // On each full rebind the click listener of the actions layout is set to null.
            this.actionsLayout.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.actionsLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.progressBar.setProgress((int)progress);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.bindText(this.titleText, viewModelGetTranslationTitleTextAndroidStringLoadingMessageJavaLangString);
        }
    }
}
