/*
 * Binds the contacts list screen. The constructor maps the views, clears their tags and schedules
 * a full rebind. LiveData change callbacks and the resolver and list model setters set bits in
 * dirtyFlags, and executeBindings takes and clears those bits under the lock, then refreshes only
 * the views whose bits are set. Translated texts come from the string cache, list and empty-state
 * visibility from the contacts LiveData, and progress-bar visibility from the load state LiveData.
 * A click on the retry button runs the list model's add action.
 */
package app.ui.binding;

import com.beltera.beltera.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import adapters.BindingAdapters;
import adapters.LoadState;
import adapters.StringCache;
import app.zallarel.TrustedContactsViewModel;
import app.ui.GlobalActionHandler;
import presenters.ClickHandler;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import adapters.TextBindingAdapter;

public class ListFragmentBinding extends ListScreenBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slots 9 to 12 are filled by id, and
     * mapBindings fills the lower slots from the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131361989, 9);
        sViewsWithIds.put(2131362278, 10);
        sViewsWithIds.put(2131362539, 11);
        sViewsWithIds.put(2131362319, 12);
    }
    private final LinearLayout emptyContainer;
    private final ConstraintLayout rootLayout6;
    private final TextView titleView;

    /**
     * Bit set of pending changes: 0x1 contacts LiveData, 0x2 load state LiveData, 0x20 resolver,
     * 0x40 list model, 0x80 full rebind. It starts with all bits set, and the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long dirtyFlags = -1L;
    private final ScrollView scrollView;
    private final View.OnClickListener clickListener;

    public ListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 13 slots, one per view the layout binds, and is handed to the
        // private constructor to unpack.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData observer slots that onFieldChange
        // and executeBindings use: 0 for contacts and 1 for load state.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ProgressBar) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.retryButton.setTag(null);
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.scrollView = (ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[4];
        this.emptyContainer.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        this.setRootTag(root);
        // Source id 1 is passed back to onClick, which ignores it because this is the only click
        // listener here.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with 0x80, which falls inside each mask executeBindings
            // tests, so every view is refreshed on the next pass.
            dirtyFlags = 0x80L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes. The local field id picks the slot registered
        // in executeBindings, and returning false means no rebind is needed.
        switch (localFieldId) {
            case 0: {
                return onChangeItemsLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeStateLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItemsLiveData(androidx.lifecycle.MutableLiveData LiveDataObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 marks the contacts bit and returns true; other ids leave the
                    // flags unchanged.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateLiveData(androidx.lifecycle.MutableLiveData LiveDataObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this binding does not handle, so a caller can tell that the
        // variable was not applied.
        boolean variableSet = true;
        if (9 == variableId) {
            setItemListener((TrustedContactsViewModel.ItemCallback) variable);
        } else if (1 == variableId) {
            setActions((GlobalActionHandler) variable);
        } else if (23 == variableId) {
            setEmpty((java.lang.Boolean) variable);
        } else if (14 == variableId) {
            setResolver((StringCache) variable);
        } else if (49 == variableId) {
            setListModel((TrustedContactsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResolver(StringCache resolver) {
        this.resolver = resolver;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setListModel(TrustedContactsViewModel listModel) {
        this.listModel = listModel;
        synchronized (this) {
            // Bit 0x40 makes executeBindings re-fetch both LiveData objects from the new model and
            // move the observer registrations to them.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setActions(GlobalActionHandler actions) {
        // Stores into the viewModel field without setting a dirty bit or requesting a rebind, and
        // executeBindings does not read it.
        this.viewModel = actions;
    }
    public GlobalActionHandler getActions() {
        return viewModel;
    }

    public void setItemListener(TrustedContactsViewModel.ItemCallback itemListener) {
        this.adapterCallback = itemListener;
    }
    public TrustedContactsViewModel.ItemCallback getItemListener() {
        return adapterCallback;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The model is read when the click happens, so a model set after binding is still used.
        // With no model or no add action the click does nothing, and the returned Unit is dropped.
        final TrustedContactsViewModel listModel = this.listModel;
        if (listModel != null) {
            final Function0 addAction = listModel.getAddTrustedPhone();
            if (addAction != null) {
                final Unit alert = (Unit) addAction.invoke();
            }
        }
    }

    public void setEmpty(java.lang.Boolean empty) {
        // Writes the loading field and sets no dirty bit, so the views do not change as a result.
        this.loading = empty;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the pending bits and clears them in one locked step, so changes made during
            // this pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StringCache resolver = this.resolver;
        TrustedContactsViewModel listModel = this.listModel;
        String retryText;
        String title;
        String message;
        String action;
        String titleTextValue;
        // Mask 0xa0 is the resolver bit or a full rebind. Each text is a resource string passed
        // through the resolver, and with no resolver every text becomes null.
        if ((dirtyFlags & 0xa0L) != 0L && resolver != null) {
            retryText = resolver.getTranslation(retryButton.getResources().getString(2131951650));
            title = resolver.getTranslation(titleView.getResources().getString(2131952035));
            message = resolver.getTranslation(messageText.getResources().getString(2131951904));
            action = resolver.getTranslation(actionText.getResources().getString(2131951845));
            titleTextValue = resolver.getTranslation(titleText.getResources().getString(2131951844));
        } else {
            titleTextValue = null;
            retryText = null;
            title = null;
            message = null;
            action = null;
        }
        int visibility = 0;
        int emptyVisibility;
        int progressVisibility;
        if ((0xc3L & dirtyFlags) != 0L) {
            long itemsDirty = dirtyFlags & 0xc1L;
            int listVisibility;
            if (itemsDirty != 0L) {
                androidx.lifecycle.LiveData itemsLiveData;
                if (listModel != null) {
                    itemsLiveData = listModel.getContacts();
                } else {
                    itemsLiveData = null;
                }
                // Re-registering slot 0 on each pass follows the contacts LiveData of the current
                // model, so onFieldChange hears of its later changes.
                updateLiveDataRegistration(0, itemsLiveData);
                List list;
                if (itemsLiveData != null) {
                    list = (List) itemsLiveData.getValue();
                } else {
                    list = null;
                }
                int size;
                boolean empty;
                if (list != null) {
                    size = list.size();
                    empty = list.isEmpty();
                } else {
                    // A null list counts as not empty but has size 0, so both the empty container
                    // and the scroll view are shown.
                    empty = false;
                    size = 0;
                }
                int noItems;
                if (size == 0) {
                    noItems = 1;
                } else {
                    noItems = 0;
                }
                if (itemsDirty != 0L) {
                    dirtyFlags |= noItems != 0 ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0xc1L) != 0L) {
                    dirtyFlags |= !empty ? 8192L : 4096L;
                }
                // Example: three contacts give the empty container GONE (8) and the list VISIBLE
                // (0); an empty list gives the reverse.
                emptyVisibility = noItems != 0 ? 0 : 8;
                listVisibility = !empty ? 0 : 8;
            } else {
                // When the contacts bits are clear these zeros are never applied, since the scroll
                // view and empty container change only under mask 0xc1.
                listVisibility = 0;
                emptyVisibility = 0;
            }
            long stateDirty = dirtyFlags & 0xc2L;
            if (stateDirty != 0L) {
                androidx.lifecycle.LiveData stateLiveData;
                if (listModel != null) {
                    stateLiveData = listModel.getLoadState();
                } else {
                    stateLiveData = null;
                }
                updateLiveDataRegistration(1, stateLiveData);
                int stateValueEnumLOADING;
                // A null model, null LiveData or null value counts as not loading.
                if ((stateLiveData != null ? (LoadState) stateLiveData.getValue() : null) == LoadState.LOADING) {
                    stateValueEnumLOADING = 1;
                } else {
                    stateValueEnumLOADING = 0;
                }
                if (stateDirty != 0L) {
                    dirtyFlags |= stateValueEnumLOADING != 0 ? 512L : 256L;
                }
                // visibility starts at 0, so the progress bar stays VISIBLE only while the state
                // is LOADING and becomes GONE (8) otherwise.
                if (stateValueEnumLOADING == 0) {
                    visibility = 8;
                }
            }
            // The progress bar takes the loading visibility, the list takes the items visibility.
            progressVisibility = visibility;
            visibility = listVisibility;
        } else {
            progressVisibility = 0;
            emptyVisibility = 0;
        }
        // The animation and click listener are attached only when a full rebind is pending.
        if ((0x80L & dirtyFlags) != 0L) {
            BindingAdapters.setAnimation(retryButton, R.anim.button_in);
            this.retryButton.setOnClickListener(clickListener);
        }
        if ((0xa0L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(retryButton, retryText);
            TextBindingAdapter.setText(titleView, title);
            TextBindingAdapter.setText(titleText, titleTextValue);
            BindingAdapters.setTextValue(messageText, message);
            TextBindingAdapter.setText(actionText, action);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            scrollView.setVisibility(visibility);
            emptyContainer.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the all-ones start value, counts as a pending rebind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
