/*
 * Binds a PIN entry form: four translated texts, a submit button whose enabled state follows
 * LiveData from a PinViewModel, and an included toolbar whose title, visibility and listener are
 * set from here. Each of three variables sets its own dirty bit and requests a rebind. A LiveData
 * or toolbar change sets a bit through onFieldChange. executeBindings takes and clears the bits
 * under the lock and recomputes only the values whose mask matches. It then runs the toolbar's own
 * pending bindings. Submit clicks go through onClick to the view model's submit function.
 */
package app.ui.binding;

import com.beltera.beltera.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pin.PinViewModel;
import presenters.ClickHandler;
import app.ui.GlobalActionHandler;

public class EditFormBinding2 extends EditFormBinding implements ClickHandler.Listener {

    private static final IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 toolbar changed, 0x2 submit LiveData changed, 0x4 handler model, 0x8 string
     * resolver, 0x10 input model, 0x20 full rebind.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener listener;

    static {
        sIncludedLayouts = new IncludedLayouts(10);
        // The toolbar layout is included at slot 5 of the ten-slot array and arrives there as its
        // own binding.
        sIncludedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[]{R.layout.toolbar});

        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 9 are views found by id, while 0 to 4 are tagged views of this layout.
        sViewsWithIds.put(R.id.headingLayout, 6);
        sViewsWithIds.put(R.id.pinInputText, 7);
        sViewsWithIds.put(R.id.formLayout, 8);
        sViewsWithIds.put(R.id.confirmPinInputText, 9);
    }

    // This class's names for views that its base holds under other names.
    private final Button submitButton;
    public EditFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }

    private EditFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the count of observed local fields: 0 for the toolbar and 1 for the
        // submit LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (Button) bindings[4]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (EditText) bindings[7]
                , (EditText) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ToolbarBinding) bindings[5]
        );
        this.submitButton = this.saveButton;
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        // Links the toolbar binding as a child of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // One listener is created here and reused. executeBindings attaches it to the submit
        // button on a full rebind.
        this.listener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone suffices because every mask tested in executeBindings includes it. The
            // toolbar is invalidated too, since its title, visibility and listener are bound from
            // here.
            mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this form.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 1, 14 and 49 select the handler model, the string resolver and the input model. Any
        // other id returns false.
        if (1 == variableId) {
            setPermissionsViewModel((GlobalActionHandler) variable);
        }
        else if (14 == variableId) {
            setStringResolver((StringCache) variable);
        }
        else if (49 == variableId) {
            setInputModel((PinViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPermissionsViewModel(GlobalActionHandler PermissionsViewModel) {
        this.permissionsViewModel = PermissionsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStringResolver(StringCache StringResolver) {
        this.stringResolver = StringResolver;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setInputModel(PinViewModel InputModel) {
        this.inputModel = InputModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0, a change to the whole toolbar, is tracked. Any narrower property change
        // returns false and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        // Returning true after setting 0x2 reports that the submit LiveData changed and a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 1 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int id, View view) {
        // Reads the model at click time and ignores the id and view. It does nothing when the
        // model or its submit function is null, and the Unit result is discarded.
        PinViewModel input = this.inputModel;
        if (input != null) {
            Function0 res = input.getOnSubmit();
            if (res != null) {
                Unit alert = (Unit) res.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GlobalActionHandler model = this.permissionsViewModel;
        StringCache strings = this.stringResolver;
        PinViewModel input = this.inputModel;
        boolean submitEnabled = false;
        String titleStringResolver = null;
        String submitStringResolver = null;
        String subtitleStringResolver = null;
        String hintStringResolver = null;
        String toolbarTitleStringResolver = null;

        // Mask 0x32 is the input model, its LiveData or a full rebind. Example: setInputModel
        // leaves the flags at 0x10. 0x10 & 0x32 is nonzero, so the enabled state is recomputed.
        // 0x10 & 0x28 is zero, so the texts are left alone.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.lifecycle.LiveData inputSubmitEnabledLiveData = null;
            if (input != null) {
                inputSubmitEnabledLiveData = input.getSubmitEnabled();
            }
            // Registers the current LiveData as local field 1, or clears that slot when it is
            // null. Value changes then reach onLiveDataChanged, and a new model's LiveData
            // replaces the old observation.
            updateLiveDataRegistration(1, inputSubmitEnabledLiveData);
            Boolean flag = inputSubmitEnabledLiveData != null ? (Boolean) inputSubmitEnabledLiveData.getValue() : null;
            // safeUnbox turns a null Boolean into false, so the button is disabled when there is
            // no model or no value yet.
            submitEnabled = safeUnbox(flag);
        }
        // Mask 0x28 is the string resolver or a full rebind. With no resolver all five strings
        // stay null and are written as null.
        if ((dirtyFlags & 0x28L) != 0) {
            if (strings != null) {
                titleStringResolver = strings.getTranslation(this.titleText.getResources().getString(R.string.pin_form_title));
                submitStringResolver = strings.getTranslation(this.submitButton.getResources().getString(R.string.action_submit));
                subtitleStringResolver = strings.getTranslation(this.subtitleText.getResources().getString(R.string.pin_form_subtitle));
                hintStringResolver = strings.getTranslation(this.hintText.getResources().getString(R.string.pin_form_hint));
                toolbarTitleStringResolver = strings.getTranslation(this.getRoot().getResources().getString(R.string.pin_form_toolbar_title));
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setText(this.submitButton, submitStringResolver);
            BindingAdapters.setText(this.subtitleText, subtitleStringResolver);
            BindingAdapters.setText(this.titleText, titleStringResolver);
            BindingAdapters.setText(this.hintText, hintStringResolver);
            // The toolbar title goes to the toolbar binding rather than to a view of this layout.
            this.toolbar.setText(toolbarTitleStringResolver);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // Only on a full rebind: the submit click listener is attached and the toolbar is set
        // hidden.
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(listener);
            this.toolbar.setVisible(Boolean.FALSE);
        }
        // Mask 0x24 is the handler model or a full rebind. The model becomes the toolbar's
        // listener.
        if ((dirtyFlags & 0x24L) != 0) {
            this.toolbar.setListener(model);
        }
        // Runs after the toolbar's title, visibility and listener are set above, so it binds with
        // the fresh values.
        executeBindingsOn(toolbar);
    }
}
