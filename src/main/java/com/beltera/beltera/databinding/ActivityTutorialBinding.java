package com.beltera.beltera.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.R;

/**
 * Binding of activity_tutorial (legacy tutorial pager): the pages, the bottom button text and the copies.
 */
public class ActivityTutorialBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final TextView textBottom;

    protected StringCache copies;

    public ActivityTutorialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.textBottom = root.findViewById(R.id.textBottom);
        setRootTag(root);
    }

    public StringCache getCopies() {
        return copies;
    }

    public void setCopies(@Nullable StringCache copies) {
        this.copies = copies;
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
