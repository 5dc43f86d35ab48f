/*
 * Plays a list of alert clips in order, as video or audio, and loops back to the first clip after
 * the last. setupViews reads the clip list, the alert and the starting index from the intent
 * extras, fills the view model, and starts playback. startPlayback builds a URL for the current
 * index, replaces any existing player and attaches a listener. That listener drives the loading
 * bar, moves to the next clip when one ends, and shows a dialog on an HTTP 402 response. Lifecycle
 * callbacks pause, resume and release the player, and onDestroy also cancels the repeating package
 * check.
 */
package com.beltera.beltera.usescase.alerts.video

import adapters.PlayerFactory
import adapters.StringCache
import adapters.buildAudioUrl
import adapters.buildVideoUrl
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import com.beltera.domain.model.dto.Alert
import com.beltera.domain.model.dto.Dialog
import com.beltera.domain.model.dto.Video
import com.beltera.domain.model.response.ResponseGlobal as ApiResponse
import com.beltera.beltera.R
import app.ui.binding.VideoAlertBinding
import media.VideoItem
import app.network.ProgressObserver
import app.ui.ActionDialogFragment
import app.ui.BaseActivity

// The video list response is untyped.
private typealias ResponseGlobal = ApiResponse<*>

class VideoActivity : BaseActivity(), VideoItem {

  private lateinit var binding: VideoAlertBinding
  private lateinit var viewModel: VideoAlertViewModel
  private var responseCallback: ProgressObserver<ResponseGlobal>? = null
  // Each element is cast to Video by index. While this is null, startPlayback and showNextVideo do
  // nothing.
  private var videos: List<*>? = null
  private var alert: Alert? = null
  private lateinit var copies: StringCache
  private var player: ExoPlayer? = null
  // Runs on the main looper. onDestroy clears every pending callback on it.
  private val packageCheckHandler = Handler(Looper.getMainLooper())
  // Holds playWhenReady as it was at onPause, so onResume can restart a clip that was paused by
  // the lifecycle.
  private var wasPlayingOnPause = false

  /**
   *
   * Se atachea el listener para manejar los estados del video[Player.Listener]
   *
   */
  private fun attachPlayerListener() {
    // Every new player gets its own listener, because startPlayback creates a fresh instance each
    // time.
    player?.addListener(object : Player.Listener {
      override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        when (state) {
          Player.STATE_READY -> {
            binding.loadingBar.visibility = View.GONE
            viewModel.loading.postValue(player?.currentPosition ?: 0L)
          }
          Player.STATE_BUFFERING -> binding.loadingBar.visibility = View.VISIBLE
          // showNextVideo advances the index first, so startPlayback then builds a new player for
          // the next clip.
          Player.STATE_ENDED -> {
            showNextVideo()
            startPlayback()
          }
        }
      }

      override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        binding.loadingBar.visibility = View.GONE
        // Only an InvalidResponseCodeException with code 402 opens the dialog. Any other error
        // just hides the loading bar.
        if (error.cause is HttpDataSource.InvalidResponseCodeException) {
          val responseCode =
            (error.cause as HttpDataSource.InvalidResponseCodeException).responseCode
          if (responseCode == 402) {
            // This class's onDismissButton finishes the activity for any request id.
            val dialog = Dialog()
              .layout(R.layout.dialog_ok)
              .title(copies.getTranslation(getString(R.string.beltera_info)))
              .text(copies.getTranslation(getString(R.string.beltera_no_account)))
              .requestCode(3)
              .possitiveButton(copies.getTranslation(getString(R.string.beltera_accept)))
            val actionFragment = ActionDialogFragment.factory.newInstance(dialog)
            actionFragment.show(supportFragmentManager, localClassName)
          }
        }
      }

      override fun onIsPlayingChanged(playing: Boolean) {
        super.onIsPlayingChanged(playing)
        // onResume reads this value to decide whether to play again.
        viewModel.selected.postValue(playing)
      }
    })
  }

  /**
   *
   * Se inicializa el player con la ruta del video seleccionado
   *
   */
  private fun startPlayback() {
    binding.loadingBar.visibility = View.VISIBLE
    // If the list or the index is null, no player is built and the loading bar stays visible.
    videos?.let {
      viewModel.status.value?.let { index ->
        val url = if (!(it.get(index) as Video).video.isNullOrEmpty()) {
          buildVideoUrl((it.get(index) as Video).video ?: "", alert?.id.toString())
        } else {
          buildAudioUrl((it.get(index) as Video).audio ?: "", alert?.id.toString())
        }
        // The old player is released before the new one is created, so only one player is ever
        // held.
        releasePlayer()
        player = PlayerFactory.create(this, url)
        binding.playerView.player = player
        attachPlayerListener()
        // The new player starts at the position stored in viewModel.success, or at 0 when it is
        // unset, not always at the start of the clip.
        player?.seekTo(viewModel.success.value ?: 0L)
      }
    }
  }

  /**
   *
   * Creación del observer que guarda los videos recibidos en el request
   *
   */
  private fun fetchVideos() {
    responseCallback = object : ProgressObserver<ResponseGlobal>() {
      override fun handleData(data: ResponseGlobal) {
        // Replaces the list that startPlayback and showNextVideo index into. The player that is
        // already running is not rebuilt.
        this@VideoActivity.videos = data.data as List<*>?
      }
    }
  }

  /**
   *
   * Validación cada 10 seg si sigue siendo el paquete de beltera
   *
   */
  private fun schedulePackageCheck() {
    // The check reschedules itself every 10000 ms while the package names match, and stops after
    // the first mismatch.
    packageCheckHandler.postDelayed({
      if (app?.packageName == packageName) {
        schedulePackageCheck()
      }
    }, 10000L)
  }

  private fun setupViewModel() {
    viewModel = VideoAlertViewModel.create(this)
    binding.videoAlert = viewModel
    // Starts from index 0 when the extra is missing.
    viewModel.status.value = intent.extras?.getInt(EXTRA_VIDEO_SELECTED, 0)
    viewModel.copiesCount.value = if (!alert?.phone.isNullOrEmpty()) {
      "${alert?.code} ${alert?.phone}"
    } else {
      copies.getTranslation(getString(R.string.beltera_status_iphone_default))
    }
    viewModel.result.value = intent.getBooleanExtra(EXTRA_IS_AUDIO, false)
    // This is true only when cameraPosition is 0.
    viewModel.message.value = alert?.cameraPosition == 0
    val format = if (viewModel.result.value == true) {
      StringCache.instance.getTranslation(getString(R.string.beltera_audio))
    } else {
      StringCache.instance.getTranslation(getString(R.string.beltera_video))
    }
    // The label is one-based, so index 2 is formatted with 3.
    val status = (viewModel.status.value ?: 0) + 1
    viewModel.validity.postValue(String.format(format, status))
  }

  private fun releasePlayer() {
    player?.stop()
    player?.release()
    player = null
  }

  private fun showNextVideo() {
    videos?.let {
      // With 3 clips, index 2 wraps to 0 and index 0 becomes 1. A null index counts as 0 and
      // becomes 1.
      if (viewModel.status.value != it.size - 1) {
        viewModel.status.value = (viewModel.status.value ?: 0) + 1
      } else {
        viewModel.status.value = 0
      }
      viewModel.status.value?.let { newIndex ->
        viewModel.validity.value = String.format(
          if (viewModel.result.value == true) {
            StringCache.instance.getTranslation(getString(R.string.beltera_audio))
          } else {
            StringCache.instance.getTranslation(getString(R.string.beltera_video))
          }, (newIndex + 1)
        )
      }
    }
  }

  override fun setupViews() {
    binding = DataBindingUtil.setContentView(this, R.layout.alert_video)
    binding.videoItem = this
    // The extras are read before setupViewModel, because it uses alert.
    videos = intent.extras?.getParcelableArrayList<Parcelable>(EXTRA_ALL_VIDEOS)
    alert = intent.extras?.getParcelable(EXTRA_SELECTED_ALERT)
    copies = StringCache.instance
    binding.viewModel = copies
    setupViewModel()
    startPlayback()
    // The observer and the package check are set up only when the alert is selected.
    alert?.takeIf { it.selected }?.let {
      fetchVideos()
      schedulePackageCheck()
    }
    binding.lifecycleOwner = this
    binding.playButton.setOnClickListener {
      startActivity(Intent(this, InfoEncryptVideoActivity::class.java))
    }
    binding.closeImage.setOnClickListener {
      finish()
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
    releasePlayer()
    finish()
  }

  override fun onDestroy() {
    packageCheckHandler.removeCallbacksAndMessages(null)
    releasePlayer()
    super.onDestroy()
  }

  override fun onPause() {
    super.onPause()
    // This is captured before pausing, since pause clears playWhenReady.
    wasPlayingOnPause = player?.playWhenReady == true
    player?.pause()
  }

  override fun onResume() {
    super.onResume()
    // Resumes if either the last playing state or the pause-time flag is true.
    if (viewModel.selected.value == true || wasPlayingOnPause) {
      player?.play()
    }
  }

  override fun onDismissButton(requestId: Int, dialog: AppCompatDialogFragment) {
    super.onDismissButton(requestId, dialog)
    finish()
  }

  companion object {
    const val EXTRA_VIDEO_SELECTED = "extra_video_selected"
    const val EXTRA_IS_AUDIO = "extra_is_audio"
    const val EXTRA_ALL_VIDEOS = "extra_all_videos"
    const val EXTRA_SELECTED_ALERT = "extra_selected_alert"
  }
}
