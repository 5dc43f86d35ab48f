package home2

import adapters.StringCache
import adapters.getMissingPermissions
import adapters.readContactName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.alarm.AlarmScreenFragment
import app.service.ApiService
import app.ui.BaseFragment
import app.ui.BindingAdapter
import app.ui.binding.ListItemBindingBase
import app.zallarel.ZallaRelFragment
import com.beltera.beltera.R
import com.beltera.beltera.ui.screens.importanttasks.ImportantTaskActivity
import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.usescase.prevalert.prevalertrunning.RunningPrevalertActivity
import com.beltera.beltera.usescase.prewidget.OnBoardingPreWidgetActivity
import com.beltera.beltera.usescase.sentinel.sentinelrunning.RunningSentinelActivity
import com.beltera.domain.model.dto.Alert
import sentinel.SentinelCompanionsFragment

/**
 * The main home that MainActivity opens (fragment_home): the cards of other users' alerts and
 * sentinels or of the unfinished set-up, and the list of the services running around the user.
 * Every load of the server's home data may open the screen of a service the user has running
 * (own alert, own sentinel, own pre-alert, night alarm), so the screens it may open are set as the
 * view model's actions before the first load.
 */
class HomeFragment : BaseFragment() {
    private lateinit var binding: ListItemBindingBase
    private lateinit var viewModel: HomeViewModel
    private lateinit var copies: StringCache

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        viewModel = HomeViewModel.FACTORY.create(this)
        copies = StringCache.getInstance()
        setActions()
        binding.setItem(viewModel)
        binding.setViewModel(copies)
        binding.lifecycleOwner = viewLifecycleOwner

        // The cards are changed in place; alarmEnabledState is what tells that they changed.
        val cards = BindingAdapter(R.layout.item_home_notification, viewModel.homeNotifications.value as List<*>?, viewModel)
        binding.itemList.adapter = cards
        viewModel.alarmEnabledState.observe(viewLifecycleOwner, Observer<Any?> {
            cards.setItems(viewModel.homeNotifications.value as List<*>?)
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.updatePendingTasks()
        viewModel.syncWidgetSettings()
        viewModel.loadHome()
    }

    private fun setActions() {
        viewModel.setShowProgress { visible: Boolean, modal: Boolean -> setProgressVisible(visible, modal) }
        viewModel.setProgressLoading { visible: Boolean, modal: Boolean -> setProgressVisible(visible, modal) }
        viewModel.setStartAlert { testAlert: Boolean -> (requireActivity() as MainActivity).goToStartAlertScreen(testAlert) }
        viewModel.setStartPrevAlert { (requireActivity() as MainActivity).goToPrevAlertScreen(0) }
        viewModel.setGoToAlertRunning { _: Boolean -> openActivity(AlertDetailActivity::class.java) }
        viewModel.setGoToSentinelRunning { openActivity(RunningSentinelActivity::class.java) }
        viewModel.setGoToPrevAlertRunning { openActivity(RunningPrevalertActivity::class.java) }
        viewModel.setGoToHomeAlarm { navigator.navigateTo(AlarmScreenFragment(), true, null, R.id.main_container) }
        viewModel.goToTrustedPhones = { navigator.navigateTo(ZallaRelFragment(), true, null, R.id.main_container) }
        viewModel.setGoToImportantTasks { openActivity(ImportantTaskActivity::class.java) }
        viewModel.setGoToInitSentinel { navigator.navigateTo(SentinelCompanionsFragment(), true, null, R.id.main_container) }
        viewModel.setGoToMenu { navigator.navigateTo(home.HomeFragment(), true, null, R.id.main_container) }
        viewModel.setGoToPreWidget { openActivity(OnBoardingPreWidgetActivity::class.java) }
        // Runs after every home load: the notification's pending-permissions banner follows the
        // runtime permissions still missing, and the set-up checks are read again.
        viewModel.setCheckPermissionsOnInit {
            ApiService().setHasPendingPermissions(requireContext(), requireContext().getMissingPermissions().isNotEmpty())
            viewModel.updatePendingTasks()
        }
        // Others' alerts and sentinels are shown under the name the user gave them in the contacts.
        viewModel.setNameAsContact { alerts: List<*>?, sentinels: List<*>? ->
            (alerts.orEmpty() + sentinels.orEmpty()).filterIsInstance<Alert>().forEach { alert ->
                requireContext().readContactName(alert.phone)?.let { alert.displayName = it }
            }
        }
    }

    private fun openActivity(activity: Class<*>) {
        startActivity(Intent(requireContext(), activity).putExtra("extra_back_to_home", true))
    }
}
