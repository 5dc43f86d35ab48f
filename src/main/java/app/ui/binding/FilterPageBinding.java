/*
 * Binds a filter page combining an included toolbar, two radio options, translated texts and three
 * visibility switches driven by LiveData from an AlertsHistoryViewModel. Setters mark bits 0x20 to
 * 0x100, four LiveData sources and the toolbar binding mark bits 0x1 to 0x10 through
 * onFieldChange, and 0x200 means full refresh. executeBindings consumes these bits, rereads the
 * lists and loading state, and ORs helper bits above 0x200 into its local copy to carry decisions
 * about which views to show. Invalidation, pending checks, the lifecycle owner and execution are
 * all forwarded to the toolbar binding, and a tap on the left icon asks the list model to hide
 * loading.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import alerts.AlertsHistoryViewModel;
import presenters.ClickHandler;
import app.ui.GlobalActionHandler;
import adapters.BindingAdapters;
import adapters.StringCache;

import java.util.ArrayList;

public class FilterPageBinding extends RadioListBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: the root at index 0 holds one include whose binding lands in slot 10,
        // built from the given layout resource, and five id-only views fill slots 11 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{10}, new int[]{2131558677});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.beltera.beltera.R.id.optionList, 11);
        sViewsWithIds.put(com.beltera.beltera.R.id.optionTwo, 12);
        sViewsWithIds.put(com.beltera.beltera.R.id.optionOne, 13);
        sViewsWithIds.put(com.beltera.beltera.R.id.filterList, 14);
        sViewsWithIds.put(com.beltera.beltera.R.id.filterTitle, 15);
    }
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with full refresh
     * 0x200.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout panelLayout;
    @NonNull
    private final TextView titleView;
    // OnClickListener
    private final View.OnClickListener clickListener;

    // This class's names for views that its base holds under other names.
    private final TextView description;
    private final TextView footer;
    private final TextView title;
    public FilterPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FilterPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 5 matches the five local field ids, 0 to 4, handled in onFieldChange.
        super(bindingComponent, root, 5
            , (ScrollView) bindings[4]
            , (Guideline) bindings[14]
            , (Guideline) bindings[15]
            , (ImageView) bindings[8]
            , (ImageView) bindings[13]
            , (RadioButton) bindings[1]
            , (RadioButton) bindings[2]
            , (RadioGroup) bindings[11]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (ToolbarBinding) bindings[10]
            );
        this.description = this.subtitleText;
        this.footer = this.footerText;
        this.title = this.titleText;
        this.rootScroll.setTag(null);
        this.leftIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.panelLayout = (ConstraintLayout) bindings[7];
        this.panelLayout.setTag(null);
        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        this.footer.setTag(null);
        // Marks the toolbar binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(header);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh also invalidates the toolbar, whose views are then updated at the
                // end of executeBindings.
                mDirtyFlags = 0x200L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for the page even when this binding's own
        // bits are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner so any LiveData it observes follows this page's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 9 sets the sort option, 1 the presenter, 14 the StringCache and 49 the list model;
        // any other id returns false, and a value of the wrong type fails at its cast.
        boolean variableSet = true;
        if (9 == variableId) {
            setSortOption((AlertsHistoryViewModel.Companion) variable);
        }
        else if (1 == variableId) {
            setPresenter((GlobalActionHandler) variable);
        }
        else if (14 == variableId) {
            setViewModel((StringCache) variable);
        }
        else if (49 == variableId) {
            setListModel((AlertsHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable GlobalActionHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable StringCache ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setListModel(@Nullable AlertsHistoryViewModel ListModel) {
        this.listModel = ListModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setSortOption(@Nullable AlertsHistoryViewModel.Companion SortOption) {
        // Stored as selectedItem; its getInitialPage is compared in executeBindings with the list
        // model's response code to decide which empty-state view may show.
        this.selectedItem = SortOption;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration in executeBindings:
        // 0 response code, 1 history, 3 alerts, 4 loading state, while 2 is the toolbar. Each
        // handler marks its bit and returns true only for fieldId 0; any other fieldId or unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onListChanged((LiveData) object, fieldId);
            case 2 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 3 :
                return onListEmptyChanged((LiveData) object, fieldId);
            case 4 :
                return onSelectedChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onListEmptyChanged(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        // listModel
        AlertsHistoryViewModel listModel = this.listModel;

        // listModel != null
        boolean listModelJavaLangObjectNull = false;

        // callbackId is ignored because the only listener made, id 1, sits on the left icon; with
        // no list model set the tap does nothing.
        listModelJavaLangObjectNull = listModel != null;
        if (listModelJavaLangObjectNull) {
            listModel.hideLoading();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock; the helper bits ORed into the local copy
        // below (0x400 and up) never reach mDirtyFlags and only carry decisions within this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AlertsHistoryViewModel.Companion select = this.selectedItem;
        GlobalActionHandler presenter = this.presenter;
        StringCache viewModel = this.viewModel;
        AlertsHistoryViewModel listModel = this.listModel;
        String descriptionTranslation = null;
        String optionOneTranslation = null;
        String footerTranslation = null;
        String optionTwoTranslation = null;
        String titleTranslation = null;
        String titleViewTranslation = null;
        String headerTitle = null;

        // 0x280 is the StringCache bit 0x80 plus full refresh 0x200; a null cache leaves all seven
        // strings null, and they are still applied below.
        if ((dirtyFlags & 0x280L) != 0 && viewModel != null) {
            descriptionTranslation = viewModel.translation(this.description.getResources().getString(2131952020));
            optionOneTranslation = viewModel.translation(this.optionOne.getResources().getString(2131952046));
            footerTranslation = viewModel.translation(this.footer.getResources().getString(2131951843));
            optionTwoTranslation = viewModel.translation(this.optionTwo.getResources().getString(2131952047));
            titleTranslation = viewModel.translation(this.title.getResources().getString(2131951842));
            titleViewTranslation = viewModel.translation(this.titleView.getResources().getString(2131952048));
            headerTitle = viewModel.translation(getRoot().getResources().getString(2131951675));
        }
        boolean historyEmpty;
        boolean alertsEmpty;
        int panelVisibility;
        // 0x33b covers full refresh, list model, sort option and the response-code, history,
        // alerts and loading sources. When none changed, the defaults from the else branch are
        // never applied, because each setVisibility below is guarded by a mask (0x329, 0x323,
        // 0x310) that lies inside this one.
        if ((dirtyFlags & 0x33bL) != 0) {
            // History is reread when its own LiveData, the response code, the sort option, the
            // list model or full refresh changed; the response code and sort option are included
            // because the title view's visibility depends on them as well.
            long historyListDirty = dirtyFlags & 0x323L;
            if (historyListDirty != 0) {
                LiveData listModelHistoryLiveData;
                if (listModel != null) {
                    // read listModel.historyLiveData
                    listModelHistoryLiveData = listModel.getHistoryLiveData();
                } else {
                    listModelHistoryLiveData = null;
                }
                // Registering slot 1 with the current LiveData, or null, moves observation to
                // whichever history source the list model now returns, so later history updates
                // reach onListChanged.
                updateLiveDataRegistration(1, listModelHistoryLiveData);
                ArrayList historyList;
                if (listModelHistoryLiveData != null) {
                    historyList = (ArrayList) listModelHistoryLiveData.getValue();
                } else {
                    historyList = null;
                }
                if (historyList != null) {
                    historyEmpty = historyList.isEmpty();
                } else {
                    // A missing list counts as not empty, which keeps the title view hidden.
                    historyEmpty = false;
                }
                if (historyListDirty != 0) {
                    if (historyEmpty) {
                        // 0x2000 records an empty history for the page check below and 0x1000 a
                        // non-empty one.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                historyEmpty = false;
            }
            // Alerts follow the same pattern with mask 0x329, slot 3, and bits 0x8000 for empty
            // and 0x4000 for non-empty.
            long alertsListDirty = dirtyFlags & 0x329L;
            if (alertsListDirty != 0) {
                LiveData listModelAlertsLiveData;
                if (listModel != null) {
                    // read listModel.alertsLiveData
                    listModelAlertsLiveData = listModel.getAlertsLiveData();
                } else {
                    listModelAlertsLiveData = null;
                }
                updateLiveDataRegistration(3, listModelAlertsLiveData);
                ArrayList alertsList;
                if (listModelAlertsLiveData != null) {
                    alertsList = (ArrayList) listModelAlertsLiveData.getValue();
                } else {
                    alertsList = null;
                }
                if (alertsList != null) {
                    alertsEmpty = alertsList.isEmpty();
                } else {
                    alertsEmpty = false;
                }
                if (alertsListDirty != 0) {
                    if (alertsEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                alertsEmpty = false;
            }
            long loadingDirty = dirtyFlags & 0x310L;
            if (loadingDirty != 0) {
                LiveData listModelLoadingState;
                if (listModel != null) {
                    // read listModel.loadingState
                    listModelLoadingState = listModel.getLoadingState();
                } else {
                    listModelLoadingState = null;
                }
                updateLiveDataRegistration(4, listModelLoadingState);
                // A null loading source or null value unboxes to false.
                boolean loading = ViewDataBinding.safeUnbox(listModelLoadingState != null ? (Boolean) listModelLoadingState.getValue() : null);
                if (loadingDirty != 0) {
                    dirtyFlags |= loading ? 0x20000L : 0x10000L;
                }
                // View.VISIBLE (0) while loading and View.GONE (8) otherwise, so the panel shows
                // only during loading.
                panelVisibility = loading ? 0 : 8;
            } else {
                panelVisibility = 0;
            }
        } else {
            panelVisibility = 0;
            alertsEmpty = false;
            historyEmpty = false;
        }
        boolean showTitleView;
        boolean showRootScroll;
        // 0xa000 tests the two empty-list bits set above, so the response code is read and
        // observed only when at least one list is empty; if both lists have items, the slot-0
        // registration is left as it was.
        if ((dirtyFlags & 0xa000L) != 0) {
            LiveData selectedPageLiveData;
            if (listModel != null) {
                selectedPageLiveData = listModel.getResponseCode();
            } else {
                selectedPageLiveData = null;
            }
            updateLiveDataRegistration(0, selectedPageLiveData);
            Integer selectedValue = selectedPageLiveData != null ? (Integer) selectedPageLiveData.getValue() : null;
            int initialPage;
            if (select != null) {
                initialPage = select.getInitialPage();
            } else {
                initialPage = 0;
            }
            // A null response code unboxes to 0 and a null sort option gives initial page 0, so
            // with neither set the two values match.
            int safeUnboxSelected = ViewDataBinding.safeUnbox(selectedValue);
            // Example: history empty (0x2000), alerts not empty, response code 2, initial page 0:
            // showTitleView is true and showRootScroll false, so the title view shows and the
            // scroll view is hidden. With response code 0 instead, the title view hides and the
            // scroll view stays hidden because alerts are not empty.
            showTitleView = (dirtyFlags & 0x2000L) != 0 && safeUnboxSelected != initialPage;
            showRootScroll = (dirtyFlags & 0x8000L) != 0 && safeUnboxSelected == initialPage;
        } else {
            showTitleView = false;
            showRootScroll = false;
        }
        long historyDirty = dirtyFlags & 0x323L;
        int titleViewVisibility;
        if (historyDirty != 0) {
            // A non-empty history forces the title view hidden whatever the page comparison gave.
            if (!historyEmpty) {
                showTitleView = false;
            }
            if (historyDirty != 0) {
                dirtyFlags |= showTitleView ? 0x800L : 0x400L;
            }
            // Visible (0) only when history is empty and the response code differs from the
            // initial page; otherwise gone (8).
            titleViewVisibility = showTitleView ? 0 : 8;
        } else {
            titleViewVisibility = 0;
        }
        long alertsDirty = dirtyFlags & 0x329L;
        int rootScrollVisibility;
        if (alertsDirty != 0) {
            // The scroll view needs empty alerts and a response code equal to the initial page; as
            // the title view needs them unequal, a pass that reads both lists never shows both
            // views.
            if (!alertsEmpty) {
                showRootScroll = false;
            }
            if (alertsDirty != 0) {
                dirtyFlags |= showRootScroll ? 0x80000L : 0x40000L;
            }
            rootScrollVisibility = showRootScroll ? 0 : 8;
        } else {
            rootScrollVisibility = 0;
        }
        if ((dirtyFlags & 0x329L) != 0) {
            this.rootScroll.setVisibility(rootScrollVisibility);
        }
        // The left icon's listener is attached only on full refresh.
        if ((dirtyFlags & 0x200L) != 0) {
            this.leftIcon.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            TextBindingAdapter.setText(this.titleView, titleViewTranslation);
            TextBindingAdapter.setText(this.optionOne, optionOneTranslation);
            TextBindingAdapter.setText(this.optionTwo, optionTwoTranslation);
            TextBindingAdapter.setText(this.title, titleTranslation);
            BindingAdapters.bindText(this.description, descriptionTranslation);
            TextBindingAdapter.setText(this.footer, footerTranslation);
            // The toolbar title is translated from a resource looked up through the root's
            // resources and handed to the contained binding.
            this.header.setTitle(headerTitle);
        }
        if ((dirtyFlags & 0x323L) != 0) {
            this.titleView.setVisibility(titleViewVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.panelLayout.setVisibility(panelVisibility);
        }
        // 0x240 is the presenter bit 0x40 or full refresh; the toolbar receives the presenter even
        // when it is null.
        if ((dirtyFlags & 0x240L) != 0) {
            this.header.setPresenter(presenter);
        }
        // Runs the toolbar's own pending bindings after its title and presenter were set above, so
        // it shows them in the same pass.
        executeBindingsOn(header);
    }
}
