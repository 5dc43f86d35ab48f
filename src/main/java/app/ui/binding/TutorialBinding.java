/*
 * Binds a tutorial screen whose title and next button show string resources passed through a
 * StringCache, with a pager, an image and two layouts found by id. setViewModel marks bit 1 and
 * invalidateAll marks bit 4, and executeBindings writes both texts when either bit is set. The
 * tutorial step variable is stored but drives no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import adapters.StringCache;
import com.beltera.beltera.usescase.sentinel.sentinelTutorial.SentinelTutorialViewModel;
import adapters.TextBindingAdapter;

public class TutorialBinding extends TutorialBindingImpl {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray includedViewIds;
    private final ConstraintLayout tutorialRoot;
    private final TextView tutorialTitle;
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        includedViewIds = new SparseIntArray();
        // Four expression-free views are found by id into slots 3 to 6. Slots 1 and 2 are the
        // tagged title and button, and slot 0 is the root.
        includedViewIds.put(2131361976, 3);
        includedViewIds.put(2131362321, 4);
        includedViewIds.put(2131362854, 5);
        includedViewIds.put(2131362542, 6);
    }

    public TutorialBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, includedViewIds));
    }

    private TutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (ImageView) bindings[4], (RelativeLayout) bindings[6], (Button) bindings[2], (ViewPager2) bindings[5]);
        tutorialRoot = (ConstraintLayout) bindings[0];
        tutorialRoot.setTag(null);
        // The title view is kept in a private field because the superclass constructor receives no
        // reference to it.
        tutorialTitle = (TextView) bindings[1];
        tutorialTitle.setTag(null);
        nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (49 == variableId) {
            // A value that is not a SentinelTutorialViewModel fails the cast here with
            // ClassCastException.
            setTutorialStep((SentinelTutorialViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StringCache viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setTutorialStep(SentinelTutorialViewModel tutorialStep) {
        // Only stores the step: no dirty bit is set, no rebind is requested and executeBindings
        // never reads it, so no view updates.
        this.tutorialStep = tutorialStep;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        StringCache viewModel;
        String valueTutorialTitle;
        String valueNextButton;
        synchronized (this) {
            // Reading and zeroing the flags under the lock means a setter called during the pass
            // schedules a fresh pass rather than being overwritten.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        valueTutorialTitle = null;
        valueNextButton = null;

        // Mask 5 is bit 1 plus bit 4. Example: flags 1 after setViewModel give 1 & 5 = 1, so both
        // texts refresh; with no cache they are written as null.
        if (((dirtyFlags & 5) != 0) && (viewModel != null)) {
            valueNextButton = viewModel.getTranslation(nextButton.getResources().getString(2131952321));
            valueTutorialTitle = viewModel.getTranslation(tutorialTitle.getResources().getString(2131951769));
        }

        if ((dirtyFlags & 5) != 0) {
            TextBindingAdapter.setText(tutorialTitle, valueTutorialTitle);
            TextBindingAdapter.setText(nextButton, valueNextButton);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
