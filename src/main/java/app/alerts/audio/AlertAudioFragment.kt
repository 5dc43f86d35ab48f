/*
 * Shows one numbered row per entry in the alertsDataLive list of an AlertDetailViewModel taken
 * from the host activity. The context saved in onAttach is used by setupRecyclerView, which defers
 * creating the adapter to a posted task. The list is observed only after that adapter exists, so
 * each update can cast the adapter back. Tapping a row goes through VideoLauncher, which opens
 * VideoActivity in audio mode.
 */
package app.alerts.audio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapters.StringCache
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.BaseActivity
import app.ui.BaseFragment
import app.ui.binding.AlertDetailListBinding2
import com.beltera.beltera.R
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel
import com.beltera.beltera.usescase.alerts.video.VideoActivity

class AlertAudioFragment: BaseFragment() {

    lateinit var binding: AlertDetailListBinding2
    lateinit var viewModel: AlertDetailViewModel
    /**
     * Set in onAttach; if it is still null when the view is created, no adapter is bound and the
     * list is never observed.
     */
    private var appContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alert_detail_audio, container, false)
        // The host activity must be a BaseActivity, or this cast throws.
        viewModel = AlertDetailViewModel.fromActivity(requireActivity() as BaseActivity)
        binding.resolver = StringCache.getInstance()
        binding.adapter = viewModel

        binding.lifecycleOwner = viewLifecycleOwner

        setupRecyclerView()

        return binding.root
    }

    private fun observeVideos() {
        viewModel.alertsDataLive.observe(viewLifecycleOwner, Observer { updateAudioList(it) })
    }

    /**
     * The argument is unused and the size is read again, so a list of 4 gives 4 rows and a scroll
     * to position 3, the last row.
     */
    private fun updateAudioList(it: List<*>) {
        val adapter = binding.alertList.adapter as AlertAudioAdapter
        adapter.setItemCount(viewModel.alertsDataLive.value?.size ?: 0)
        viewModel.alertsDataLive.value?.size?.let { binding.alertList.scrollToPosition(it - 1) }
    }

    private fun setupRecyclerView() {
        appContext?.let { context ->
            binding.alertList.post {
                bindAdapter(context)
            }
        }
    }

    private fun bindAdapter(context: Context) {
        binding.alertList.adapter = AlertAudioAdapter(context, VideoLauncher(this))
        val adapter = binding.alertList.adapter as AlertAudioAdapter
        adapter.setItemCount(viewModel.alertsDataLive.value?.size ?: 0)
        observeVideos()
    }

    interface VideoSelectListener {
        fun onVideoSelected(position: Int)
    }

    class VideoLauncher(private val fragment: AlertAudioFragment): VideoSelectListener {

        /**
         * The list is copied into an ArrayList for the extra, or sent as null when there is no
         * list; the current alert, the tapped position and an audio flag go with it.
         */
        override fun onVideoSelected(position: Int) {
            val intent = Intent(fragment.requireActivity(), VideoActivity::class.java)
            intent.putExtra("extra_all_videos", if (fragment.viewModel.alertsDataLive.value == null) null else ArrayList(fragment.viewModel.alertsDataLive.value!!))
            intent.putExtra("extra_selected_alert", fragment.viewModel.currentAlert.value)
            intent.putExtra("extra_video_selected", position)
            intent.putExtra("extra_is_audio", true)
            fragment.startActivity(intent)
        }

    }
}
