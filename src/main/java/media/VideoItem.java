package media;

/**
 * Marker for the host of the alert video player: VideoActivity implements it and the video
 * bindings receive it as their item variable. It declares no methods.
 */
public interface VideoItem {
}
