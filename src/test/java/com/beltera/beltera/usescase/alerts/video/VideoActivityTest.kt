package com.beltera.beltera.usescase.alerts.video

import adapters.buildAudioUrl
import adapters.startAlert
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.alerts.audio.AlertAudioFragment
import app.service.ApiService
import app.ui.binding.VideoAlertBinding
import app.ui.binding.VideoAlertBinding3
import com.beltera.beltera.App
import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity
import com.beltera.domain.model.dto.RequestSendVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.idleUntil
import testing.runUntil
import testing.serverCall
import java.io.File

/** J35: a recording tapped in the alert's detail opens the player on that recording as the backend serves it. */
@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {
    @get:Rule val standIn = StandIn()

    private fun <T> next(cls: Class<T>): Intent? = generateSequence { shadowOf(standIn.app).nextStartedActivity }
        .firstOrNull { it.component?.className == cls.name }

    @Test
    fun tappedRecordingPlaysFromTheBackendAndItsInfoOpens() {
        standIn.signIn()
        standIn.app.startAlert()
        idleUntil { ApiService().getIdAlertRunning(standIn.app) != 0 }
        val id = ApiService().getIdAlertRunning(standIn.app)
        val detail = Robolectric.buildActivity(AlertDetailActivity::class.java, next(AlertDetailActivity::class.java)).setup().get()
        idleUntil { detail.viewModel.currentAlert.value != null }
        serverCall { ApiService().sendAudio(standIn.app, requestSendVideo = RequestSendVideo("1", 80, true),
            audio = File.createTempFile("segment", ".mp4").apply { writeBytes(ByteArray(64) { 3 }) }, observer = it, configServiceObject = App.serviceConfig) }
        val list = detail.supportFragmentManager.fragments.filterIsInstance<AlertAudioFragment>().first().binding.alertList
        runUntil { list.adapter?.itemCount == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1200)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val opened = next(VideoActivity::class.java)!!
        assertEquals(true, opened.getBooleanExtra("extra_is_audio", false))
        val player = Robolectric.buildActivity(VideoActivity::class.java, opened).setup().get()
        val binding = DataBindingUtil.findBinding<VideoAlertBinding>(player.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        val recording = detail.viewModel.alertsDataLive.value!!.single()
        assertEquals(buildAudioUrl(recording.audio!!, id.toString()),
            binding.playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        binding.playButton.performClick()
        val info = Robolectric.buildActivity(InfoEncryptVideoActivity::class.java, next(InfoEncryptVideoActivity::class.java)).setup().get()
        DataBindingUtil.findBinding<VideoAlertBinding3>(info.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.actionButton.performClick()
        assertTrue(info.isFinishing)
    }
}
