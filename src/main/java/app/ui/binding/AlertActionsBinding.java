/*
 * Binds a three-view action area. The root view is split into view slots and the base class
 * receives them. Each pass looks up three resource strings through the StringCache view model and
 * hands the results to BindingAdapters.setTextOrHide. Setting the view model or calling
 * invalidateAll marks a dirty bit and requests a rebind; executeBindings later reads and clears
 * those bits under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import com.beltera.beltera.R;

@SuppressWarnings("unchecked")
public class AlertActionsBinding extends ButtonsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 4 and 5 of the bindings array, so mapBindings can place those
     * views by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.right_divider, 5);
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidate; the constructor's invalidateAll
     * replaces the -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    // This class's names for views that its base holds under other names.
    private final ConstraintLayout buttonsLayout;
    private final Button confirmButton;
    private final Button dismissButton;
    private final TextView helpLabel;
    public AlertActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AlertActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        // The base fields were assigned by the super call just above, so these aliases point at
        // the same view objects.
        this.buttonsLayout = this.rootLayout;
        this.confirmButton = this.positiveButton;
        this.dismissButton = this.negativeButton;
        this.helpLabel = this.titleText;

        this.confirmButton.setTag(null);
        this.dismissButton.setTag(null);
        this.buttonsLayout.setTag(null);
        this.helpLabel.setTag(null);

        setRootTag(root);
        // Queues the first binding pass; without it nothing is bound until setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, yet the 0x3 mask in executeBindings covers both bits, so a
            // pending view-model change is still bound.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // No observable fields are registered here, so nothing marks this binding dirty through
        // this path.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Variable id 14 is the only one accepted; any other id returns false so the caller can
        // tell it was not handled.
        if (14 == variableId) {
            setViewModel((StringCache) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StringCache viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and zero the flags under the lock, so a setter running during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        /***	Declare Fields	 ***/
        String buttonConfirm = null,
                buttonDismiss = null,
                help = null;

        StringCache translationCacheManager = this.viewModel;
        /***	Init Fields	 ***/
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model the three strings stay null, and null is passed to every label.
            if (translationCacheManager != null) {
                buttonConfirm = translationCacheManager.getTranslation(this.confirmButton.getResources().getString(2131952279));
                buttonDismiss = translationCacheManager.getTranslation(this.dismissButton.getResources().getString(2131951797));
                help = translationCacheManager.getTranslation(this.helpLabel.getResources().getString(2131952403));
            }
        }
        /***	End Init Fields	 ***/


        /***    Set Fields	 ***/
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setTextOrHide(this.confirmButton, buttonConfirm);

            BindingAdapters.setTextOrHide(this.dismissButton, buttonDismiss);

            BindingAdapters.setTextOrHide(this.helpLabel, help);
        }
        /***   End Set Fields ***/


    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the flag word is checked because this binding holds no child bindings.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

}
