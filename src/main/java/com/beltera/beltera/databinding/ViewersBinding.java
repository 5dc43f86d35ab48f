package com.beltera.beltera.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StringCache;
import app.ui.GlobalActionHandler;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.alerts.viewers.ViewersViewModel;

/**
 * Binding of activity_viewers (legacy alert viewers screen): the contacts list, the view model,
 * the copies and the close listener.
 */
public class ViewersBinding extends ViewDataBinding {

    public final RecyclerView rvViewers;

    protected ViewersViewModel viewModel;
    protected StringCache copies;
    protected GlobalActionHandler listener;

    public ViewersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.rvViewers = root.findViewById(R.id.rvViewers);
        this.rvViewers.setLayoutManager(new LinearLayoutManager(root.getContext()));
        setRootTag(root);
    }

    public ViewersViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable ViewersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public StringCache getCopies() {
        return copies;
    }

    public void setCopies(@Nullable StringCache copies) {
        this.copies = copies;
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
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
