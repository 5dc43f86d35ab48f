package binding;

import adapters.StringCache;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ListItemBindingBase;
import home2.HomeViewModel;

/**
 * Binding of fragment_home. It keeps the home view model (33) and the StringCache (14).
 */
public class HomeBinding extends ListItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (CardView) bindings[13], (CardView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16], (RecyclerView) bindings[17], (ConstraintLayout) bindings[18]);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
