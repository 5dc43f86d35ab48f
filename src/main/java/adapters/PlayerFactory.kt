package adapters

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/** Builds a player for one recording or video URL, prepared and started. */
object PlayerFactory {
    @JvmStatic
    @JvmOverloads
    fun create(context: Context, url: String, playWhenReady: Boolean = true): ExoPlayer =
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            this.playWhenReady = playWhenReady
        }
}
