/*
 * Binds an alert detail screen made of a toolbar include, a failure include with an image and
 * text, a RecyclerView and an empty-state TextView, using a StringCache translator and an
 * AlertDetailViewModel. Setters and LiveData callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads the view model's LiveData,
 * re-registers its observers and updates only the views whose mask matches. The two included
 * bindings share this binding's lifecycle owner, are invalidated along with it and run their own
 * bindings at the end of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters.BindingAdapters;
import adapters.StringCache;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;
import adapters.DrawableLoader;

public class AlertDetailBinding2 extends AlertDetailListBinding {

    /**
     * Root slot 0 hosts two included layouts, which mapBindings places at object indexes 2 and 3;
     * the size 5 matches the view count passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(0, new String[]{"layout_alert_info", "layout_alert_data_failed"}, new int[]{2, 3}, new int[]{2131558588, 2131558587});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by id and stored at object
        // index 4.
        VIEWS_WITH_IDS.put(2131362562, 4);
    }

    private final ConstraintLayout rootLayout;
    private final ImageTextBaseBinding dataFailedBinding;
    /**
     * The constructor's invalidateAll replaces this starting value with 64, and bit 64 is part of
     * every mask in executeBindings, so a full invalidation refreshes every view.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings returns five slots: the root at 0, the empty-state TextView at 1, the included
     * bindings at 2 and 3, and the RecyclerView at 4. The private constructor casts each slot by
     * that index.
     */
    public AlertDetailBinding2(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root,
                androidx.databinding.ViewDataBinding.mapBindings(
                        component, root, 5, INCLUDES, VIEWS_WITH_IDS
                )
        );
    }

    private AlertDetailBinding2(
            androidx.databinding.DataBindingComponent component,
            View root,
            Object[] objects
    ) {
        // Four local observer slots are reserved, matching ids 0 to 3 in onFieldChange.
        super(component, root, 4,
                (AlertDetailBinding4) objects[2],
                (RecyclerView) objects[4],
                (TextView) objects[1]
        );
        // Registers the include as a child of this binding so it is bound along with it.
        setContainedBinding(toolbar);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);

        dataFailedBinding = (ImageTextBaseBinding) objects[3];
        setContainedBinding(dataFailedBinding);
        emptyView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field id 0 means the whole object changed, so this source's bit is set and true is returned
     * to request a rebind; any other field id is ignored.
     */
    private boolean onAlertInfoChanged(AlertDetailBinding4 alertInfoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onAlertListChanged(androidx.lifecycle.LiveData alertList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onAlertDataChanged(androidx.lifecycle.MutableLiveData alertData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onAlertStatusChanged(androidx.lifecycle.MutableLiveData status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        toolbar.invalidateAll();
        dataFailedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls: 0 is the error-message LiveData,
        // and 2 and 3 are the two sentinel LiveData. Slot 1 routes changes from the toolbar
        // binding.
        switch (localFieldId) {
            case 0:
                return onAlertStatusChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onAlertInfoChanged((AlertDetailBinding4) object, fieldId);
            case 2:
                return onAlertListChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onAlertDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        dataFailedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Any id other than 14 or 49 returns false, which tells the caller the variable was not
        // taken.
        if (14 == variableId) {
            setStringResolver((StringCache) variable);
        } else if (49 == variableId) {
            setAlertDetailViewModel((AlertDetailViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setStringResolver(StringCache viewModel) {
        this.stringResolver = viewModel;
        synchronized (this) {
            // Bit 16 is covered by masks 80 and 109's complement only through 80 (16|64), so only
            // the empty-state text and the toolbar's view model are refreshed.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setAlertDetailViewModel(AlertDetailViewModel detail) {
        this.alertDetailViewModel = detail;
        synchronized (this) {
            // Bit 32 is in masks 96, 97, 100 and 104, so a new view model makes every LiveData be
            // re-read and re-registered against it.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Taking and clearing the bits under the lock means bits set by callbacks during this pass
        // schedule another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        StringCache vm = stringResolver;
        AlertDetailViewModel detail = alertDetailViewModel;

        String infoTitle = null;
        int dataFailedVisibility = 0;
        String emptyLabel = null;
        int statusVisibility = 0;

        // Mask 80 is 16|64, a new translator or a full invalidation. With a null translator the
        // label stays null.
        if ((flags & 80L) != 0L && vm != null) {
            emptyLabel = vm.getTranslation(emptyView.getResources().getString(2131951745));
        }

        // 109 is 1|4|8|32|64, the union of the three LiveData masks below, so this block is
        // skipped when only the translator changed.
        if ((flags & 109L) != 0L) {
            androidx.lifecycle.LiveData status = null;
            if ((flags & 97L) != 0L) {
                if (detail != null) {
                    status = detail.getCancelAlertErrorMessage();
                }
                // Registration runs even when status is null, which drops whatever observer slot 0
                // held for an earlier view model.
                updateLiveDataRegistration(0, status);
                if (status != null) {
                    infoTitle = (String) status.getValue();
                }
            }

            if ((flags & 100L) != 0L) {
                androidx.lifecycle.LiveData list = null;
                if (detail != null) {
                    list = detail.getSentinelDataLive();
                }
                updateLiveDataRegistration(2, list);
                List<?> items = list != null ? (List<?>) list.getValue() : null;
                boolean empty = items == null;
                if ((flags & 100L) != 0L) {
                    flags |= empty ? 256L : 128L;
                }
                // The failure include is VISIBLE (0) only when the list LiveData or its value is
                // null, and GONE (8) otherwise. For example, an empty but non-null list hides it.
                dataFailedVisibility = empty ? 0 : 8;
            }

            if ((flags & 104L) != 0L) {
                androidx.lifecycle.LiveData list = null;
                if (detail != null) {
                    list = detail.getSentinelData();
                }
                updateLiveDataRegistration(3, list);
                List<?> items = list != null ? (List<?>) list.getValue() : null;
                boolean visible = items != null;
                if ((flags & 104L) != 0L) {
                    flags |= visible ? 1024L : 512L;
                }
                // The empty-state view is shown only when the second sentinel value is non-null.
                statusVisibility = visible ? 0 : 8;
            }
        }

        if ((flags & 80L) != 0L) {
            toolbar.setViewModel(vm);
            BindingAdapters.bindText(emptyView, emptyLabel);
        }
        if ((flags & 96L) != 0L) {
            toolbar.setDetail(detail);
        }
        if ((flags & 100L) != 0L) {
            dataFailedBinding.getRoot().setVisibility(dataFailedVisibility);
        }
        // The failure drawable never depends on a variable, so it is set only on a full
        // invalidation.
        if ((flags & 64L) != 0L) {
            dataFailedBinding.setDrawable(DrawableLoader.getDrawable(getRoot().getContext(), 2131231226));
        }
        if ((flags & 97L) != 0L) {
            dataFailedBinding.setText(infoTitle);
        }
        if ((flags & 104L) != 0L) {
            emptyView.setVisibility(statusVisibility);
        }

        // The children run their pending bindings after this pass has pushed the new variables and
        // text into them.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(dataFailedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (dataFailedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
