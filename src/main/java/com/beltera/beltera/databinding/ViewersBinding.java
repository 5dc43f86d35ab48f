package com.beltera.beltera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StringCache;
import app.ui.GlobalActionHandler;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.alerts.viewers.ViewersViewModel;
import model.ServiceType;

/**
 * Binding of activity_viewers (legacy alert viewers screen): the contacts list, the view model,
 * the copies and the close listener. The title shows the copy of the view model's alert type, and
 * the close button calls the listener's handleBack.
 */
public class ViewersBinding extends ViewDataBinding {

    public final RecyclerView rvViewers;
    public final TextView textTitle;
    public final View imageClose;

    protected ViewersViewModel viewModel;
    protected StringCache copies;
    protected GlobalActionHandler listener;

    // 0x1 alertType changed, 0x2 a variable changed.
    private long dirtyFlags = 0x2L;

    public ViewersBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, slot 0: the view model's alertType.
        super(bindingComponent, root, 1);
        this.rvViewers = root.findViewById(R.id.rvViewers);
        this.rvViewers.setLayoutManager(new LinearLayoutManager(root.getContext()));
        this.textTitle = root.findViewById(R.id.textTitle);
        this.imageClose = root.findViewById(R.id.imageClose);
        // The listener is read at click time.
        this.imageClose.setOnClickListener(v -> {
            GlobalActionHandler listener = this.listener;
            if (listener != null) {
                listener.handleBack(v.getContext());
            }
        });
        setRootTag(root);
    }

    public ViewersViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable ViewersViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    public StringCache getCopies() {
        return copies;
    }

    public void setCopies(@Nullable StringCache copies) {
        this.copies = copies;
        invalidateAll();
    }

    public GlobalActionHandler getListener() {
        return listener;
    }

    public void setListener(@Nullable GlobalActionHandler listener) {
        this.listener = listener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 14 is the copies variable, as in the other layouts.
        if (14 == variableId) {
            setCopies((StringCache) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewersViewModel viewModel = this.viewModel;
        StringCache copies = this.copies;
        LiveData<ServiceType> alertType = viewModel != null ? viewModel.getAlertType() : null;
        updateLiveDataRegistration(0, alertType);
        ServiceType type = alertType != null ? alertType.getValue() : null;
        textTitle.setText(type != null && copies != null ? copies.getTranslation(type.name()) : null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
