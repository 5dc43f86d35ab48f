package com.beltera.beltera.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import sentinel.SentinelTutoType;

/**
 * Binding of activity_sentinel_tutorial as the older sentinel tutorial (initsentinel) reads it:
 * the copies and the tutorial type. The current screen (sentinelTutorial) binds the same layout
 * through app.ui.binding.TutorialBinding.
 */
public class ActivitySentinelTutorialBinding extends ViewDataBinding {

    protected StringCache copies;
    protected SentinelTutoType tutoType;

    public ActivitySentinelTutorialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    public StringCache getCopies() {
        return copies;
    }

    public void setCopies(@Nullable StringCache copies) {
        this.copies = copies;
    }

    public SentinelTutoType getTutoType() {
        return tutoType;
    }

    public void setTutoType(@Nullable SentinelTutoType tutoType) {
        this.tutoType = tutoType;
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
