/*
 * Abstract binding for a video alert layout. It holds a button, a thumbnail image, the root layout
 * and a title text, all passed in by a subclass, plus three bindable variables: a video item, a
 * string translator and the video alert view model. Only the translator has an abstract setter
 * here, and subclasses implement it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.beltera.beltera.usescase.alerts.video.VideoAlertViewModel;
import media.VideoItem;
import adapters.StringCache;

public abstract class VideoAlertBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Bindable
    protected VideoItem alertPreview;
    @Bindable
    protected StringCache resolver;
    @Bindable
    protected VideoAlertViewModel videoAlert;

    protected VideoAlertBinding3(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button actionButton
            , android.widget.ImageView thumbnail
            , ConstraintLayout rootLayout
            , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.thumbnail = thumbnail;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }


    public abstract void setResolver(@Nullable StringCache resolver);
    public StringCache getResolver() {
        return resolver;
    }


}
