/*
 * Binds the alert detail layout. A StringCache resolver and an AlertDetailViewModel, set through
 * setVariable or the setters, feed executeBindings. That pass translates the empty-list text,
 * reads the response message and the alert list from the view model's LiveData, and sets text and
 * visibility on the views and on two included bindings. State is the bit mask dirtyFlags, guarded
 * by this object's lock: setters and LiveData callbacks OR in bits, requestRebind schedules a
 * pass, and executeBindings snapshots and clears the mask before updating only the views whose
 * bits are set. The bits are 1 response message, 2 alert list, 4 failed layout, 16 resolver, 32
 * view model and 64 full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;

import java.util.List;

import adapters.BindingAdapters;
import adapters.StringCache;
import adapters.DrawableLoader;

public class AlertDetailBinding7 extends AlertDetailListBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five binding slots, and slot 0, the root, includes two layouts that land in
        // slots 3 and 4, identified by their layout resource ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_alert_data_failed", "layout_alert_info"}, new int[]{3, 4}, new int[]{2131558587, 2131558588});
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final ImageTextBaseBinding alertInfoLayout;
    private long dirtyFlags;

    public AlertDetailBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views and included bindings as
        // an array indexed by slot, which the private constructor then casts.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AlertDetailBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable local fields: 0 is the response message LiveData, 1 the alert
        // list LiveData and 2 the included layout in slot 4, as wired in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
                , (AlertInfoBinding) bindings[4]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]);
        // The binding starts fully dirty, and invalidateAll at the end narrows this to bit 64,
        // which every mask in executeBindings includes, so the first pass binds everything.
        this.dirtyFlags = -1L;
        setContainedBinding(this.toolbar);
        this.alertInfoLayout = (ImageTextBaseBinding) bindings[3];
        setContainedBinding(this.alertInfoLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.alertList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 2, where fieldId 0 means the whole included
     * binding changed; that sets bit 4.
     */
    private boolean onFailedLayoutChanged(AlertInfoBinding failedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * Local field 1 is the alert list LiveData, and a change sets bit 2, which selects the
     * visibility branch of executeBindings.
     */
    private boolean onInfoLiveDataChanged(androidx.lifecycle.LiveData infoLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 0 is registered with the response message LiveData, and a change sets bit 1,
     * which refreshes the text of the included info layout.
     */
    private boolean onViewModelLiveDataChanged(androidx.lifecycle.MutableLiveData modelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        this.alertInfoLayout.invalidateAll();
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onInfoLiveDataChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onFailedLayoutChanged((AlertInfoBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.alertInfoLayout.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (9 == variableId) {
            this.setHandler((AlertDetailActivity.AlertDetailActions) value);
        } else if (14 == variableId) {
            this.setResolver((StringCache) value);
        } else if (49 == variableId) {
            this.setAdapter((AlertDetailViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setResolver(StringCache value) {
        this.resolver = value;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setAdapter(AlertDetailViewModel value) {
        this.adapter = value;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Stores the actions without setting a dirty bit or requesting a rebind, and executeBindings
     * does not read them.
     */
    public void setHandler(AlertDetailActivity.AlertDetailActions value) {
        this.callbacks = value;
    }
    public AlertDetailActivity.AlertDetailActions getHandler() {
        return callbacks;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StringCache resolver = this.resolver;
        AlertDetailViewModel adapter = this.adapter;
        String responseText = null;
        int infoVisible = 0;
        androidx.lifecycle.LiveData infoLiveData = null;
        int listVisible = 0;
        boolean listMissing = false;
        androidx.lifecycle.LiveData alertsLiveData = null;
        String emptyString = null;
        int emptyVisible = 0;
        boolean alertsAvailable = false;
        // Mask 80 is bits 64 and 16. The text is translated only when a resolver is present;
        // otherwise emptyString stays null and that null is still passed to the text adapter.
        if ((dirtyFlags & 80L) != 0L && resolver != null) {
            emptyString = resolver.getTranslation(this.emptyText.getResources()
                    .getString(2131951722));
        }
        // Mask 99 covers bits 1, 2, 32 and 64, so the LiveData work below is skipped when only the
        // resolver changed.
        if ((dirtyFlags & 99L) != 0L) {
            if ((dirtyFlags & 97L) != 0L) {
                if (adapter != null) {
                    infoLiveData = adapter.getAlertResponseMessage();
                }
                // Registration runs even with a null LiveData, so slot 0 drops any previous source
                // whenever the view model changes.
                updateLiveDataRegistration(0, infoLiveData);
                if (infoLiveData != null) {
                    responseText = (String) infoLiveData.getValue();
                }
            }

            if ((dirtyFlags & 98L) != 0L) {
                if (adapter != null) {
                    alertsLiveData = adapter.getAlertsDataLive();
                }
                updateLiveDataRegistration(1, alertsLiveData);
                List alertList = null;
                if (alertsLiveData != null) {
                    alertList = (List) alertsLiveData.getValue();
                }
                // A null list value counts as missing, while an empty non-null list counts as
                // empty; these two flags drive the three visibilities below.
                listMissing = alertList == null;
                alertsAvailable = !listMissing;
                if ((dirtyFlags & 98L) != 0L) {
                    if (listMissing) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                if ((dirtyFlags & 98L) != 0L) {
                    if (alertsAvailable) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
                boolean alertsCollectionEmpty = false;
                if (alertList != null) {
                    alertsCollectionEmpty = alertList.isEmpty();
                }
                if ((dirtyFlags & 98L) != 0L) {
                    if (alertsCollectionEmpty) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                // the empty text shows only for an empty list
                emptyVisible = alertsCollectionEmpty ? 0 : 8;
                infoVisible = alertsCollectionEmpty ? 8 : 0;
                listVisible = listMissing ? 0 : 8;
            }
        }
        if ((dirtyFlags & 80L) != 0L) {
            this.toolbar.setResolver(resolver);
            BindingAdapters.setText(this.emptyText, emptyString);
        }
        if ((dirtyFlags & 96L) != 0L) {
            this.toolbar.setAdapter(adapter);
        }
        if ((dirtyFlags & 98L) != 0L) {
            // With 0 as View.VISIBLE and 8 as View.GONE, a null list makes the info layout and
            // alertList visible and hides emptyText. An empty list shows only emptyText. A list
            // with items shows only alertList.
            this.alertInfoLayout.getRoot().setVisibility(listVisible);
            this.alertList.setVisibility(infoVisible);
            this.emptyText.setVisibility(emptyVisible);
        }
        // The drawable is loaded only on a full refresh, since no setter or LiveData callback sets
        // bit 64.
        if ((dirtyFlags & 64L) != 0L) {
            this.alertInfoLayout.setDrawable(DrawableLoader.load(this.getRoot().getContext(), 2131231224));
        }
        // responseText is null when the view model or its LiveData is null, and that null is still
        // passed on.
        if ((dirtyFlags & 97L) != 0L) {
            this.alertInfoLayout.setText(responseText);
        }
        // The children run their pending bindings after this binding has pushed values into them,
        // so they pick up the new resolver, view model and text in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.alertInfoLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.alertInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
