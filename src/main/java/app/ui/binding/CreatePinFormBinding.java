/*
 * Binds a PIN creation form. Translated texts and hints come from the StringCache, the progress
 * bar follows the presenter's load state LiveData, and an included toolbar binding receives the UI
 * state. Variable setters and two observed sources, the toolbar and the load state, set bits in
 * dirtyFlags and request a rebind. executeBindings takes the bits, pushes only the affected
 * values, then runs the toolbar's pending bindings. Clicks on the save button and on titleText2 go
 * through ClickHandler to onClick, which calls the presenter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.BindingAdapters;
import adapters.LoadState;
import adapters.StringCache;
import base.BaseViewModel;
import com.beltera.beltera.usescase.createPin.CreatePinViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import presenters.ClickHandler;
import adapters.TextBindingAdapter;
import listeners.UiStateListener;

public class CreatePinFormBinding extends CreatePinBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap = null;
    private final View.OnClickListener backClickListener;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener saveClickListener;
    private final TextView titleText2;
    /**
     * Bits: 1 is a toolbar change, 2 a load state change, 4 uiState, 8 viewModel, 16 presenter and
     * 32 a full rebind. The value -1 holds until the constructor's invalidateAll sets 32.
     */
    private long dirtyFlags = -1;

    public CreatePinFormBinding(DataBindingComponent component, View rootView) {
        // mapBindings fills 11 slots: 0 is the root, 1 to 9 are the form views, and 10 is the
        // included toolbar binding described by the static includes.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 11, includes, viewIdMap));
    }

    private CreatePinFormBinding(DataBindingComponent component, View rootView, Object[] objs) {
        super(component, rootView, 2, (Button) objs[8], (EditText) objs[2], (EditText) objs[4], (ProgressBar) objs[9], (EditText) objs[5], (TextView) objs[1], (TextView) objs[3], (TextView) objs[6], (ToolbarBinding) objs[10]);
        this.saveButton.setTag(null);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (TextView) objs[7];
        this.titleText2.setTag(null);
        this.pinField.setTag(null);
        this.confirmPinField.setTag(null);
        this.progressBar.setTag(null);
        this.hintField.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.errorText.setTag(null);
        // Registering the toolbar as a contained binding ties it to this binding's rebinds.
        setContainedBinding(this.toolbarBinding);
        setRootTag(rootView);
        // Both listeners call onClick with the id given here. Id 1 is attached to titleText2 and
        // id 2 to the save button.
        this.backClickListener = new ClickHandler(this, 1);
        this.saveClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    private boolean onToolbarChange(ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false. Bit 1 is tested by
        // no mask in executeBindings, but the rebind it triggers still reaches executeBindingsOn
        // for the toolbar.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onLifecycleChange(androidx.lifecycle.MutableLiveData loadLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        // The toolbar is invalidated too, so a full rebind also refreshes the included layout.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar and local field 1 is the load state LiveData registered in
        // executeBindings.
        if (localFieldId == 0) {
            return onToolbarChange((ToolbarBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onLifecycleChange((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar's LiveData observers follow the same lifecycle as this
        // binding's.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids: 1 is the UI state, 14 the string cache and 49 the presenter. Any other id
        // is rejected with false.
        if (1 == variableId) {
            setUiState((UiStateListener) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (49 != variableId) {
            return false;
        } else {
            setPresenter((CreatePinViewModel) variable);
        }
        return true;
    }

    @Override
    public void setUiState(UiStateListener uiState) {
        this.uiState = uiState;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(StringCache viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setPresenter(CreatePinViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Id 1, from titleText2, calls submitNewPin. Id 2, from the save button, invokes the
        // presenter's onSavePin function if it exists. A null presenter makes either click do
        // nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                CreatePinViewModel presenter = this.presenter;
                if (presenter != null) {
                    Function0 createAlertOnSubmitOutput = presenter.getOnSavePin();
                    if (createAlertOnSubmitOutput != null) {
                        Unit alertItem = (Unit) createAlertOnSubmitOutput.invoke();
                    }
                }
            }
        } else {
            CreatePinViewModel presenter = this.presenter;
            if (presenter != null) {
                presenter.submitNewPin();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UiStateListener uiState = this.uiState;
        StringCache viewModel = this.viewModel;
        BaseViewModel presenter = this.presenter;
        String hintFieldHint = null;
        String errorTextValue = null;
        String titleTextValue = null;
        String confirmPinFieldHint = null;
        String saveButtonText = null;
        String pinFieldHint = null;
        String subtitleTextValue = null;
        String titleText2Value = null;
        // Mask 40 (32|8): every translated text and hint depends only on the string cache. With a
        // null cache, all of them are set to null.
        if ((dirtyFlags2 & 40) != 0 && viewModel != null) {
            hintFieldHint = viewModel.getTranslation(this.hintField.getResources().getString(2131952251));
            errorTextValue = viewModel.getTranslation(this.errorText.getResources().getString(2131952158));
            titleTextValue = viewModel.getTranslation(this.titleText.getResources().getString(2131952040));
            confirmPinFieldHint = viewModel.getTranslation(this.confirmPinField.getResources().getString(2131952008));
            saveButtonText = viewModel.getTranslation(this.saveButton.getResources().getString(2131951616));
            pinFieldHint = viewModel.getTranslation(this.pinField.getResources().getString(2131951806));
            subtitleTextValue = viewModel.getTranslation(this.subtitleText.getResources().getString(2131952057));
            titleText2Value = viewModel.getTranslation(this.titleText2.getResources().getString(2131951886));
        }
        int progressVisibility = 0;
        // Mask 50 (32|16|2): recomputed when the presenter changes, when its load state value
        // changes, or on a full rebind.
        if ((dirtyFlags2 & 50) != 0) {
            androidx.lifecycle.LiveData loadLiveData = presenter != null ? presenter.getLoadState() : null;
            // Registering the LiveData under local field 1 makes its value changes call
            // onFieldChange with id 1, which sets bit 2 and requests a rebind.
            updateLiveDataRegistration(1, loadLiveData);
            // Only the LOADING state shows the progress bar. A null presenter, LiveData or value
            // hides it (8, GONE).
            boolean isLoading = (loadLiveData != null ? (LoadState) loadLiveData.getValue() : null) == LoadState.LOADING;
            dirtyFlags2 |= isLoading ? 128 : 64;
            if (!isLoading) {
                progressVisibility = 8;
            }
        }
        // Listeners and IME options do not depend on any variable, so they are set only on a full
        // rebind. pinField and confirmPinField get one action value and hintField gets another.
        if ((dirtyFlags2 & 32) != 0) {
            this.saveButton.setOnClickListener(this.saveClickListener);
            this.titleText2.setOnClickListener(this.backClickListener);
            BindingAdapters.setImeOptions(this.pinField, 5);
            BindingAdapters.setImeOptions(this.confirmPinField, 5);
            BindingAdapters.setImeOptions(this.hintField, 6);
        }
        if ((dirtyFlags2 & 40) != 0) {
            TextBindingAdapter.setText(this.saveButton, saveButtonText);
            BindingAdapters.setText(this.titleText2, titleText2Value);
            this.pinField.setHint(pinFieldHint);
            this.confirmPinField.setHint(confirmPinFieldHint);
            this.hintField.setHint(hintFieldHint);
            BindingAdapters.setText(this.titleText, titleTextValue);
            BindingAdapters.setText(this.subtitleText, subtitleTextValue);
            BindingAdapters.setText(this.errorText, errorTextValue);
        }
        if ((50 & dirtyFlags2) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        // Mask 36 (32|4) pushes the UI state into the toolbar binding.
        if ((dirtyFlags2 & 36) != 0) {
            this.toolbarBinding.setUiState(uiState);
        }
        // Runs after the parent has pushed the UI state, so the toolbar binds the new value in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding or the included toolbar still has dirty bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        // Slot 0, the root, includes the toolbar layout, and its binding lands in slot 10.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{10}, new int[]{2131558677});
    }
}
