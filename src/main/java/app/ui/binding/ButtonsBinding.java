/*
 * Binds a card whose four texts are fixed string resources translated through a StringCache
 * resolver. setResolver, or setVariable with id 14, stores the resolver, sets dirty bit 1 and
 * schedules a rebind, while invalidateAll sets bit 2. executeBindings runs the translations
 * whenever either bit is set and writes them to the button, title, subtitle and status views. No
 * observable fields are tracked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import adapters.StringCache;

public class ButtonsBinding extends AlertCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; one view that has an id but no expressions is mapped to
        // slot 5, so it can be handed to the superclass as its ImageView.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362305, 5);
    }

    private long dirtyFlags;

    public ButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, and the six slots are handed to the superclass by index, with
        // slot 0 being the root ConstraintLayout.
        super(bindingComponent,root,0
                ,(Button)bindings[3]
                ,(ConstraintLayout)bindings[0]
                ,(ImageView)bindings[5]
                ,(TextView)bindings[2]
                ,(TextView)bindings[1]
                ,(TextView)bindings[4]);
        // The value -1 marks everything dirty until invalidateAll narrows it to 2.
        this.dirtyFlags = -1L;
        this.actionButton.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.statusText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can ever require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 14 is known here, and any other id returns false.
        if (14 == variableId) {
            this.setResolver((StringCache) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResolver(StringCache value) {
        this.resolver = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StringCache resolver = this.resolver;
        String titleString = null;
        String statusString = null;
        String subtitleString = null;
        String buttonString = null;
        // Mask 3 is bit 1 (resolver) or bit 2 (full refresh). With no resolver, all four strings
        // stay null and those nulls are still written below, so clearing the resolver also reaches
        // setText with null.
        if ((dirtyFlags & 3L) != 0L && resolver != null) {
            titleString = resolver.getTranslation(this.titleText.getResources()
                    .getString(2131952055));
            statusString = resolver.getTranslation(this.statusText.getResources()
                    .getString(2131952452));
            subtitleString = resolver.getTranslation(this.subtitleText.getResources()
                    .getString(2131952029));
            buttonString = resolver.getTranslation(this.actionButton.getResources()
                    .getString(2131951616));
        }
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setText(this.actionButton, buttonString);
            BindingAdapters.setText(this.titleText, titleString);
            BindingAdapters.setText(this.subtitleText, subtitleString);
            BindingAdapters.setText(this.statusText, statusString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so the mask alone decides whether work is pending.
            if (this.dirtyFlags == 0L) return false;
        }
        return true;
    }
}
