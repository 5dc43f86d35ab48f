/*
 * Abstract base for a video alert layout with nine views: a media3 PlayerView, a play button, an
 * overlay frame, thumbnail and close images, a progress bar and three texts. It also keeps three
 * nullable variables: the alert model, the video item and a translation cache. Views are fixed at
 * construction, and subclasses implement the setters. The getters return the stored fields.
 */
package app.ui.binding;

import android.view.View;

import adapters.StringCache;
import com.beltera.beltera.usescase.alerts.video.VideoAlertViewModel;
import media.VideoItem;

public abstract class VideoAlertBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.Button playButton;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout overlayFrame;
    /**
     * The binding only keeps this reference; nothing in this class attaches a player to the view.
     */
    @androidx.annotation.NonNull
    public final androidx.media3.ui.PlayerView playerView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView thumbImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView closeImage;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar loadingBar;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView durationText;
    // variables
    @androidx.annotation.Nullable
    protected VideoAlertViewModel videoAlert;
    @androidx.annotation.Nullable
    protected VideoItem videoItem;
    @androidx.annotation.Nullable
    protected StringCache viewModel;

    /**
     * Each view is assigned to the field of the same name by position. titleText, subtitleText and
     * durationText share a type, so passing them in a different order would compile and mislabel
     * the screen.
     */
    protected VideoAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button playButton
        , android.widget.FrameLayout overlayFrame
        , androidx.media3.ui.PlayerView playerView
        , android.widget.ImageView thumbImage
        , android.widget.ImageView closeImage
        , android.widget.ProgressBar loadingBar
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView durationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.overlayFrame = overlayFrame;
        this.playerView = playerView;
        this.thumbImage = thumbImage;
        this.closeImage = closeImage;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }
    /**
     * An implementation must assign videoAlert, since getVideoAlert reads that field directly.
     */
    public abstract void setVideoAlert(@androidx.annotation.Nullable VideoAlertViewModel videoAlert);
    public VideoAlertViewModel getVideoAlert() {
        return videoAlert;
    }
    /**
     * Same contract for videoItem: the getter returns null until a subclass setter writes the
     * field.
     */
    public abstract void setVideoItem(@androidx.annotation.Nullable VideoItem videoItem);
    public VideoItem getVideoItem() {
        return videoItem;
    }
    /**
     * getViewModel reads the protected viewModel field, which the subclass setter is expected to
     * fill.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }
}
