package com.beltera.beltera.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.R;

/**
 * Binding of activity_tutorial_fixed_noti (fixed-notification tutorial): the copies and the activity; the tutorial
 * goes into its containerTutorial frame.
 */
public class ActivityTutorialFixedNotiBinding extends ViewDataBinding {

    protected StringCache copies;
    protected com.beltera.beltera.usescase.tutorials.TutorialFixedNotification view;

    public ActivityTutorialFixedNotiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    public StringCache getCopies() {
        return copies;
    }

    public void setCopies(@Nullable StringCache copies) {
        this.copies = copies;
    }

    public com.beltera.beltera.usescase.tutorials.TutorialFixedNotification getView() {
        return view;
    }

    public void setView(@Nullable com.beltera.beltera.usescase.tutorials.TutorialFixedNotification view) {
        this.view = view;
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
