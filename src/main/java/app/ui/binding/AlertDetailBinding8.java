/*
 * Binds an alert detail screen made of a title, a description, a list view and two included child
 * layouts. executeBindings reads four LiveData values from the AlertDetailViewModel presenter and
 * registers each one at a fixed observer index. It turns them into the title text, the
 * description, the failure message and the choice of whether the title or the failure layout is
 * visible. The StringCache view model translates the chosen title. Both children receive their
 * variables first, and their own bindings run at the end.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.beltera.R;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;

import java.util.List;

import adapters.BindingAdapters;
import adapters.StringCache;
import adapters.TextBindingAdapter;
import adapters.DrawableLoader;

@SuppressWarnings("unchecked")
public class AlertDetailBinding8 extends AlertDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The two included layouts fill slots 3 and 4 of the six-slot bindings array, and the view
        // with the list id is placed in slot 5.
        sIncludes.setIncludes(0, new String[]{"layout_alert_info", "layout_alert_data_failed"}, new int[]{3, 4}, new int[]{R.layout.layout_alert_info, R.layout.layout_alert_data_failed});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_historic, 5);
    }

    /**
     * Input bits: 0x1 to 0x10 follow observer indexes 0 to 4, 0x40 the view model, 0x100 the
     * presenter and 0x200 a full invalidate. executeBindings adds derived bits 0x400 to 0x8000 to
     * its local copy only.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout alertInfoRoot;
    private final ImageTextBaseBinding alertDataFailed;
    private final TextView descriptionText;

    public AlertDetailBinding8(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AlertDetailBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 5 reserves observer indexes 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (AlertInfoBinding) bindings[3]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[1]
        );
        // Registers the included info layout as a child, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.alertFailedLayout);

        this.alertInfoRoot = (ConstraintLayout) bindings[0];
        this.alertInfoRoot.setTag(null);
        this.alertDataFailed = (ImageTextBaseBinding) bindings[4];
        setContainedBinding(this.alertDataFailed);

        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidate sets only 0x200, which every input mask in executeBindings
            // includes, so every value is recomputed.
            mDirtyFlags = 0x200L;
        }
        // The children are invalidated as well, so they also rebind all their views.
        this.alertFailedLayout.invalidateAll();
        this.alertDataFailed.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Indexes follow the updateLiveDataRegistration calls in executeBindings: 0 is the
        // preventive status, 1 the cancel error message, 2 the cancelled-alert list and 4 the
        // error message; index 3 is the info child.
        switch (index) {
            case 0
                    :
                return onChangeTitleLiveData((MutableLiveData<?>) object, fieldId);
            case 4
                    :
                return onChangeFailedDataLiveData((MutableLiveData<?>) object, fieldId);
            case 1
                    :
                return onChangeDescriptionLiveData((MutableLiveData<?>) object, fieldId);
            case 2
                    :
                return onChangeStatusLiveData((LiveData<?>) object, fieldId);
            case 3
                    :
                return onChangeAlertInfo((AlertInfoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLiveData(MutableLiveData<?> object,
                                          int fieldId) {
        // Field id 0 means the whole observed value changed, and only that case marks bit 0x1 for
        // the preventive status registered at index 0.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescriptionLiveData(MutableLiveData<?> object,
                                                int fieldId) {
        // Index 1 holds the cancel error message, so bit 0x2 reruns the failure-text branch under
        // mask 0x302.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusLiveData(LiveData<?> object,
                                           int fieldId) {
        // Index 2 holds the cancelled-alert list, so bit 0x4 recomputes both visibilities under
        // mask 0x304.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlertInfo(AlertInfoBinding object, int fieldId) {
        // Bit 0x8 marks a change reported by the info child.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFailedDataLiveData(MutableLiveData<?> object,
                                               int fieldId) {
        // Index 4 holds the error message, so bit 0x10 reruns the description branch under mask
        // 0x310.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so their LiveData observers follow the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.alertFailedLayout.setLifecycleOwner(lifecycleOwner);
        this.alertDataFailed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Ids 9 and 29 only store their value; ids 14 and 49 also set a dirty bit and request a
        // rebind.
        if (9 == variableId) {
            setActionHandler((AlertDetailActivity.AlertDetailActions) object);
        } else if (14 == variableId) {
            setViewModel((StringCache) object);
        } else if (29 == variableId) {
            setLoading((Boolean) object);
        } else if (49 == variableId) {
            setPresenter((AlertDetailViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StringCache viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable AlertDetailViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x100 is in every input mask because each LiveData is fetched from the
            // presenter.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setActionHandler(@Nullable AlertDetailActivity.AlertDetailActions actionHandler) {
        // Stored only: no dirty bit or rebind follows, and executeBindings never reads this field.
        this.handler = actionHandler;
    }
    public AlertDetailActivity.AlertDetailActions getActionHandler() {
        return handler;
    }

    public void setLoading(@Nullable Boolean loading) {
        // Stored only, like the handler, so changing it does not affect the views bound here.
        this.visibleFlag = loading;
    }
    public Boolean getLoading() {
        return visibleFlag;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; the derived bits added below live only in this
            // local copy.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        /***	Declare Fields	 ***/
        String title = null,
                description = null,
                alertTitle = null,
                messageFailed = null;
        boolean preventive = false;

        int visibilityAlerts = 0,
                visibilityErrorAlerts = 0;

        StringCache internationalizationCache = this.viewModel;
        AlertDetailViewModel detailPresenter = this.presenter;
        /***	Init Fields	 ***/
        if ((dirtyFlags & 0x357L) != 0) {
            if ((dirtyFlags & 0x341L) != 0) {
                LiveData<?> status = null;
                if (detailPresenter != null) {
                    status = detailPresenter.getPreventiveAlerts2();
                }
                // Passing null unregisters index 0, so a removed presenter stops driving this
                // binding.
                updateLiveDataRegistration(0, status);

                // safeUnbox turns a missing or null value into false, so with no presenter the
                // non-preventive title is chosen.
                preventive = safeUnbox(status != null ? (Boolean) status.getValue() : null);
                if ((dirtyFlags & 0x341L) != 0) {
                    // Exactly one of 0x8000 and 0x4000 is set here, and that bit decides which
                    // title string is translated below.
                    if (preventive) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }


            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<?> failedMessageData = null;
                if (detailPresenter != null) {
                    failedMessageData = detailPresenter.getCancelErrorMessage();
                }
                updateLiveDataRegistration(1, failedMessageData);


                if (failedMessageData != null) {
                    messageFailed = (String) failedMessageData.getValue();
                }
            }


            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<?> alertsData = null;
                if (detailPresenter != null) {
                    alertsData = detailPresenter.getCancelAlertDataLive();
                }
                updateLiveDataRegistration(2, alertsData);


                List<?> alerts = null;
                if (alertsData != null) {
                    alerts = (List<?>) alertsData.getValue();
                }


                // Both flags depend only on null, so an empty list still counts as data: a value
                // of [] makes the title VISIBLE and the failure layout GONE.
                boolean hasAlerts = alerts != null;
                boolean emptyCanceled = alerts == null;
                if ((dirtyFlags & 0x304L) != 0) {
                    if (hasAlerts) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    if (emptyCanceled) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // The title is shown with data, the failure layout without
                visibilityAlerts = hasAlerts ? View.VISIBLE : View.GONE;
                visibilityErrorAlerts = emptyCanceled ? View.VISIBLE : View.GONE;
            }


            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<?> descriptionData = null;
                if (detailPresenter != null) {
                    descriptionData = detailPresenter.getErrorMessage();
                }
                updateLiveDataRegistration(4, descriptionData);


                if (descriptionData != null) {
                    description = (String) descriptionData.getValue();
                }
            }
        }
        // Only the translation picked by the preventive bit is looked up; with no view model both
        // strings stay null.
        if ((dirtyFlags & 0xc000L) != 0) {
            if ((dirtyFlags & 0x8000L) != 0) {
                if (internationalizationCache != null) {
                    title = internationalizationCache.getTranslation(this.titleView.getResources().getString(2131951730));
                }
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (internationalizationCache != null) {
                    alertTitle = internationalizationCache.getTranslation(this.titleView.getResources().getString(2131951889));
                }
            }
        }
        // Example: status true with a view model set gives 0x8000, so the preventive translation
        // becomes the title; status false keeps the other translation in alertTitle.
        if ((dirtyFlags & 0x341L) != 0) {
            // Preventive alerts use their own title
            if (preventive) {
                alertTitle = title;
            }
        } else {
            alertTitle = null;
        }
        /***	End Init Fields	 ***/


        /***    Set Fields	 ***/
        if ((dirtyFlags & 0x240L) != 0) {
            // The info child receives the view model and the presenter only when those inputs
            // change or on a full invalidate.
            this.alertFailedLayout.setViewModel(internationalizationCache);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.alertFailedLayout.setDetail(detailPresenter);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.alertDataFailed.getRoot().setVisibility(visibilityErrorAlerts);

            this.titleView.setVisibility(visibilityAlerts);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The drawable is loaded only on a full invalidate, since no other input in this
            // binding changes it.
            this.alertDataFailed.setDrawable(DrawableLoader.loadDrawable(getRoot().getContext(), 2131231229));
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.alertDataFailed.setText(messageFailed);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextBindingAdapter.setTextValue(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x341L) != 0) {
            BindingAdapters.setTextOrHide(this.titleView, alertTitle);
        }
        /***   End Set Fields    ***/

        executeBindingsOn(this.alertFailedLayout);
        // The children bind after their variables were set above, so they see the values from this
        // pass.
        executeBindingsOn(this.alertDataFailed);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, matching how executeBindings runs them.
        if (this.alertFailedLayout.hasPendingBindings()) {
            return true;
        }
        if (this.alertDataFailed.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
