/*
 * Binds a list screen: three texts are translated through a StringCache, and the RecyclerView is
 * filled from the alerts LiveData of an AlertViewModel. Setting the view model marks bit 8.
 * executeBindings then fetches the LiveData, registers it as observed field 0 and binds its
 * current value, and each later change to that LiveData comes back through onFieldChange, marks
 * bit 1 and leads to another pass. The formatter and the list are tracked by separate masks, so a
 * new formatter redraws only the texts and a list change redraws only the list.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters.BindingAdapters;
import adapters.StringCache;
import adapters.TextBindingAdapter;
import sentinel.AlertViewModel;

public class ListBinding extends BaseListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedViews = new SparseIntArray();
    /**
     * Bits: 0x1 means the LiveData changed, 0x2 a new formatter, 0x8 a new view model and 0x10 a
     * full rebind; setTitle sets none of them.
     */
    private long dirtyFlags = -1;

    static {
        // Only slot 5, the icon, is found by view id; slots 0 to 4 are the views the constructor
        // clears tags on.
        includedViews.put(2131362299, 5);
    }

    public ListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, includedViews));
    }

    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count, matching the single LiveData registered at index 0 in
        // executeBindings.
        super(bindingComponent, root, 1, (Button) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[5], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);

        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleView.setTag(null);
        this.headerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    private boolean onLiveDataChanged(LiveData LiveData, int fieldId) {
        // Only a fieldId of 0 counts; any other id returns false and leaves the flags unchanged. A
        // true result makes ViewDataBinding schedule a rebind.
        if(fieldId != 0) return false;
        synchronized(this) {
            dirtyFlags |= 0x1;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (14 == variableId) {
            setFormatter((StringCache) variableValue);
        }else if(40 == variableId) {
            setTitle((String) variableValue);
        }
        else if (49 == variableId) {
            setViewModel((AlertViewModel) variableValue);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setFormatter(@Nullable StringCache Formatter) {
        this.formatter = Formatter;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getFormatter() {
        return formatter;
    }

    public void setTitle(@Nullable String Title) {
        // The title is only stored: no dirty bit and no notification follow, and executeBindings
        // does not read it.
        this.title = Title;
    }
    public String getTitle() {
        return title;
    }

    public void setViewModel(@Nullable AlertViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8;
        }

        this.notifyPropertyChanged(49);
        super.requestRebind();
    }
    public AlertViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsProxy;
        synchronized (this) {
            dirtyFlagsProxy = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StringCache formatter = this.formatter;
        AlertViewModel viewModel = this.viewModel;

        LiveData viewModelAllAlerts = null;
        List viewModelAllAlertsValue = null;

        String formatterTranslatedActionButtonBottom = null;
        String formatterTranslatedActionHeaderText = null;
        Resources actionButtonResources = null;
        Resources headerViewResources = null;
        Resources subtitleViewResources = null;
        String formatterTranslatedSubtitleText = null;

        // Mask 0x12 picks the formatter bit and the full-rebind bit. For example, flags 0x8 from
        // setViewModel give 0x8 & 0x12 = 0, so the texts are left alone.
        if ((dirtyFlagsProxy & 0x12) != 0) {
            // string resources
            if (formatter != null) {
                actionButtonResources = actionButton.getResources();
                formatterTranslatedActionButtonBottom = formatter.getTranslation(actionButtonResources.getString(2131951616));
            }

            if (formatter != null) {
                headerViewResources = headerView.getResources();
                formatterTranslatedActionHeaderText = formatter.getTranslation(headerViewResources.getString(2131951642));
            }

            if (formatter != null) {
                subtitleViewResources = subtitleView.getResources();
                formatterTranslatedSubtitleText = formatter.getTranslation(subtitleViewResources.getString(2131951770));
            }
        }

        // Mask 0x19 covers a LiveData change, a new view model and a full rebind. The registration
        // is repeated on every such pass, so the observed field follows the current view model's
        // LiveData. With a null view model, null is registered and the list is bound with a null
        // value.
        if ((dirtyFlagsProxy & 0x19) != 0) {
            // view Model
            if (viewModel != null) viewModelAllAlerts = viewModel.getAlerts();
            this.updateLiveDataRegistration(0, viewModelAllAlerts);

            if (viewModelAllAlerts != null) viewModelAllAlertsValue = (List) viewModelAllAlerts.getValue();
        }
        if ((dirtyFlagsProxy & 0x12) != 0) {
            TextBindingAdapter.setText(this.actionButton, formatterTranslatedActionButtonBottom);
            TextBindingAdapter.setText(this.subtitleView, formatterTranslatedSubtitleText);
            TextBindingAdapter.setText(this.headerView, formatterTranslatedActionHeaderText);
        }

        if ((dirtyFlagsProxy & 0x19) != 0) {
            // bindList receives the current list value, a fixed resource number and the view
            // model, in that order.
            BindingAdapters.bindList(this.recyclerView, viewModelAllAlertsValue, 2131558574, viewModel);
        }

    }
}
