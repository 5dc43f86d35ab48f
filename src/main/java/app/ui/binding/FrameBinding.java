/*
 * Abstract base for a layout holding one FrameLayout, carrying three variables: a handler model, a
 * localizer and a Boolean flag. Subclasses decide how setModel and setLocalizer react, and the
 * getters return the stored fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.ui.GlobalActionHandler;

public abstract class FrameBinding extends ViewDataBinding {
    protected GlobalActionHandler model;
    protected StringCache localizer;
    protected Boolean flag;

    public final FrameLayout frame;

    protected FrameBinding(Object bindingComponent, View root, int localFieldCount
                , FrameLayout frame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }

    public abstract void setModel(GlobalActionHandler model);
    public GlobalActionHandler getModel() {
        return model;
    }

    public abstract void setLocalizer(StringCache Localizer);
    public StringCache getLocalizer() {
        return localizer;
    }
}
