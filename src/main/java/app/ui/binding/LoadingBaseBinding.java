/*
 * Abstract base for a loading layout that exposes a progress container, a progress bar and a
 * content container as public final fields. It keeps a StringCache and a text value for subclasses
 * to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import adapters.StringCache;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBaseBinding extends ViewDataBinding {

    public final FrameLayout progressContainer;
    public final ProgressBar progressBar;
    public final LinearLayout contentContainer;

    protected StringCache stringResolver;
    protected String text;

    protected LoadingBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                 FrameLayout progressContainer, ProgressBar progressBar, LinearLayout contentContainer) {

        super(bindingComponent, view, localFieldCount);
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.contentContainer = contentContainer;
    }

    public abstract void setStringResolver(StringCache stringResolver);
    /**
     * Returns whatever the subclass's setStringResolver stored in the protected field, or null
     * before any call.
     */
    public StringCache getStringResolver() {
        return stringResolver;
    }
}
