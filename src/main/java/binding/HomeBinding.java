package binding;

import adapters.BindingAdapters;
import adapters.StringCache;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ListItemBindingBase;
import com.beltera.beltera.R;
import home2.HomeViewModel;
import presenters.ClickHandler;

/**
 * Binding of fragment_home. It keeps the home view model (33) and the StringCache (14).
 * Each control calls one of the view model's actions: imageOne the menu, imageTwo the SOS
 * countdown (not a test alert), imageThree the pre-alert, imageFour the sentinel set-up,
 * imageFive the night alarm, imageSix the trusted contacts, firstCard the important tasks and
 * secondCard the widget page. titleView shows the app's name, subtitleView (on firstCard) and
 * detailView (on secondCard) the words of their cards, as copies; firstCard shows while set-up
 * tasks are pending (isLoading).
 */
public class HomeBinding extends ListItemBindingBase implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener[] clickListeners = new View.OnClickListener[8];
    private long mDirtyFlags = -1;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (CardView) bindings[13], (CardView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16], (RecyclerView) bindings[17], (ConstraintLayout) bindings[18]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        imageOne.setTag(null);
        imageTwo.setTag(null);
        imageThree.setTag(null);
        imageFour.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        detailView.setTag(null);
        topContainer.setTag(null);
        bottomContainer.setTag(null);
        imageFive.setTag(null);
        imageSix.setTag(null);
        imageSeven.setTag(null);
        firstCard.setTag(null);
        secondCard.setTag(null);
        imageEight.setTag(null);
        imageNine.setTag(null);
        itemList.setTag(null);
        listRoot.setTag(null);
        setRootTag(root);
        for (int i = 0; i < clickListeners.length; i++) {
            clickListeners[i] = new ClickHandler(this, i + 1);
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        } else if (33 == variableId) {
            setItem((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StringCache viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setItem(HomeViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the pending-tasks value (isLoading).
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        HomeViewModel item = this.item;
        if (item == null) {
            return;
        }
        // The source ids follow the controls in the class comment, from 1 (imageOne) to 8.
        switch (sourceId) {
            case 1: item.getGoToMenu().invoke(); break;
            case 2: item.getStartAlert().invoke(Boolean.FALSE); break;
            case 3: item.getStartPrevAlert().invoke(); break;
            case 4: item.getGoToInitSentinel().invoke(); break;
            case 5: item.getGoToHomeAlarm().invoke(); break;
            case 6: item.getGoToTrustedPhones().invoke(); break;
            case 7: item.getGoToImportantTasksRes().invoke(); break;
            default: item.getGoToPreWidget().invoke(); break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringCache viewModel = this.viewModel;
        HomeViewModel item = this.item;
        // 0x5: the StringCache (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            BindingAdapters.setText(titleView, viewModel.getTranslation(R.string.app_name));
            BindingAdapters.setText(subtitleView, viewModel.getTranslation(R.string.pending_tasks));
            BindingAdapters.setText(detailView, viewModel.getTranslation(R.string.add_widget));
        }
        // 0xe: the view model, a full rebind or its pending-tasks value.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData pending = item != null ? item.getIsLoading() : null;
            updateLiveDataRegistration(0, pending);
            firstCard.setVisibility(pending != null && Boolean.TRUE.equals(pending.getValue()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            View[] controls = {imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, firstCard, secondCard};
            for (int i = 0; i < controls.length; i++) {
                controls[i].setOnClickListener(clickListeners[i]);
            }
        }
    }
}
