/*
 * Shows a list of alerts that a two-option radio group switches between the current alerts and a
 * history list, both held in AlertsHistoryViewModel. The fragment gives the view model callbacks
 * for locking, deleting, opening details, progress and names, so the adapter and layout can call
 * back into it. Writing the view model's response code drives loading, and each change or data
 * update refills the adapter from the list that matches filterMode. Lock and delete go through
 * dialogs whose request codes come back in onActionButton, and the shared lock observer flips the
 * blocked flag of alertSelected when its request returns.
 */
package alerts.history

import adapters.StringCache
import alerts.AlertsHistoryViewModel
import adapters.resolveDisplayName
import adapters.runOnMainThread
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import com.beltera.beltera.R
import app.alerts.delete.DeleteAlertFragment
import app.alerts.delete.DeleteAlertListener
import app.network.ProgressObserver
import app.service.ApiService
import app.ui.ActionDialogFragment
import app.ui.BaseFragment
import app.ui.binding.RadioListBinding
import com.beltera.domain.model.dto.Alert
import com.beltera.domain.model.dto.Dialog
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity
import com.beltera.beltera.usescase.main.MainActivity
import pin.PinFragment

class AlertsHistoryFragment : BaseFragment(), DeleteAlertListener {
    lateinit var binding: RadioListBinding
    lateinit var viewModel: AlertsHistoryViewModel

    private var permissionGranted: Boolean = false
    private lateinit var copies: StringCache
    private lateinit var observerLockUnlock: ProgressObserver<Any?>
    private lateinit var alertSelected: Alert
    private lateinit var adapter: AlertsHistoryAdapter
    /**
     * Stays null until the response-code observer first runs; reloadAdapterData treats any value
     * but 0, null included, as the history list.
     */
    private var filterMode: Int? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewModel is created here and copies on the next line; both must exist before bindLayout
        // hands them to the binding and adapter, or reading the lateinit fields would throw.
        setViewModelFunctions()
        copies = StringCache.getInstance()
        bindLayout(inflater, container)
        observeViewModel()
        // Create Observer class
        createLockObserver()
        permissionGranted = ApiService().getHasPin(requireContext())
        // Setting 0 after the observers are registered makes the response-code observer load the
        // current alerts first.
        viewModel.getResponseCode().value = 0
        setupFilter()
        return binding.root




    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun bindLayout(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.radio_list,
            container,
            false
        )
        binding.listModel = viewModel
        binding.viewModel = copies
        binding.lifecycleOwner = viewLifecycleOwner
        binding.presenter = this
        with(binding.itemList) {
            // Inside with, adapter resolves to the list's own property, so this installs the
            // adapter on the list; the next line stores that same instance in the fragment field.
            adapter = AlertsHistoryAdapter(requireContext(), null, viewModel)
        }
        adapter = binding.itemList.adapter as AlertsHistoryAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        viewModel.getResponseCode().observe(viewLifecycleOwner) { responseCode ->
            filterMode = responseCode
            // 0 loads the current alerts and any other code loads more alerts; the reload below
            // shows what the chosen list holds now, and the observers below refresh again when new
            // data arrives.
            if (responseCode == 0) {
                viewModel.loadAlerts()
            } else {
                viewModel.loadMoreAlerts()
            }
            reloadAdapterData()
        }

        viewModel.getAlertsLiveData().observe(viewLifecycleOwner) {
            reloadAdapterData()
        }

        viewModel.getHistoryLiveData().observe(viewLifecycleOwner) {
            reloadAdapterData()
        }
    }

    private fun setViewModelFunctions() {
        viewModel = AlertsHistoryViewModel.fromFragment(this)
        viewModel.lockAlert = { alert ->
            lockAlert(alert)
        }
        viewModel.updateData = {
            updateData()
        }
        viewModel.goToDetail = { alert ->
            goToDetail(alert)
        }
        viewModel.showProgress = { visible, progressmode ->
            setProgressVisible(visible, progressmode)
        }
        viewModel.checkAlertLockedShowed = {
            checkAlertLockedShowed()
        }
        viewModel.getNameToShow = { alert ->
            getNameToShow(alert)
        }
        viewModel.deleteAlert = { alert ->
            deleteAlert(alert)
        }
    }

    private fun lockAlert(alert: Alert) {
        // Kept so the dialog result and the lock observer know which alert to act on.
        alertSelected = alert
        ActionDialogFragment.newInstance(
            dialog = Dialog()
                .title(copies.getTranslation(getString(R.string.alerts_action)))
                .text(if (alert.blocked) copies.getTranslation(getString(R.string.alerts_unlock)) else copies.getTranslation(getString(R.string.alerts_lock)))
                .possitiveButton(copies.getTranslation(getString(R.string.ok)))
                .negativeButton(copies.getTranslation(getString(R.string.cancel)))
                .requestCode(if (alert.blocked) 2 else 1)
        ).show(childFragmentManager, (requireActivity() as MainActivity).localClassName)
    }

    private fun setupFilter() {
        // Both listener arguments are ignored: optionOne checked gives code 0, any other checked
        // option gives code 1.
        binding.optionGroup.setOnCheckedChangeListener { _, _ ->
            if(binding.optionOne.isChecked) {
                viewModel.getResponseCode().value = 0
            } else {
                viewModel.getResponseCode().value = 1
            }
        }
    }

    private fun reloadAdapterData() {
        if (filterMode == 0) {
            // The value passed may be null before the first load has filled the list.
            adapter.updateItems(viewModel.getAlertsLiveData().value)
        } else {
            adapter.updateItems(viewModel.getHistoryLiveData().value)
        }
        adapter.notifyDataSetChanged()
    }

    private fun checkAlertLockedShowed() {
        if (isAdded) {
            if (!ApiService().getAlertHistoryPopUp(requireContext())) {
                // A missing list counts as zero alerts; only with at least one alert and the
                // stored flag still false is true posted and the flag saved, so this runs once
                // until the flag is cleared.
                if (viewModel.getAlertsLiveData().value?.size ?: 0 > 0) {
                    viewModel.getLoadingState().postValue(true)
                    ApiService().setAlertHistoryPopUp(requireContext(), true)
                }
            }
        }
    }

    private fun createLockObserver() {
        observerLockUnlock = object : ProgressObserver<Any?>() {
            override fun handleData(data: Any?) {
                // The response body is never read; only the arrival of a result triggers the
                // toggle.
                onResponse(data as ResponseGlobal<*>)
            }


            override fun onApiError(code: Int, message: String) {
                super.onApiError(code, message)
                // On error the progress is hidden and the alert's blocked flag is left unchanged.
                setProgressVisible(false, false)
            }

            fun onResponse(response: ResponseGlobal<*>) {
                setProgressVisible(false, false)
                // The toggle touches the adapter, so it runs on the main thread.
                runOnMainThread {
                    toggleBlockAlert()
                }
            }
        }
    }

    private fun deleteAlert(alert: Alert) {
        // permissionGranted comes from getHasPin when the view is created, or from a result of 432
        // in onActivityResult; without it, request code 5 leads to the PIN screen.
        if (!permissionGranted) {
            ActionDialogFragment.newInstance(
                Dialog()
                    .text(copies.getTranslation(getString(R.string.need_pin)))
                    .possitiveButton(copies.getTranslation(getString(R.string.action_go_to_pin)))
                    .negativeButton(copies.getTranslation(getString(R.string.cancel)))
                    .requestCode(5)
                    .layout(R.layout.layout_confirmation_dialog)
            ).show(childFragmentManager, requireActivity().localClassName)
        } else {
            DeleteAlertFragment.newInstance(alert).show(childFragmentManager, requireActivity().localClassName)
        }
    }

    override fun onAlertDeleted(alert: Alert) {
        // The list shown is loaded again, so the deleted alert leaves it.
        if (filterMode == 0) viewModel.loadAlerts() else viewModel.loadMoreAlerts()
    }

    override fun onAlertDeleteFailed(alert: Alert) {
        // The shown list is loaded again as on success, so the list matches the server before the
        // error is shown.
        if (filterMode == 0) viewModel.loadAlerts() else viewModel.loadMoreAlerts()
        ActionDialogFragment.newInstance(
            Dialog()
                .text(copies.getTranslation(getString(R.string.msg_error_52000)))
                .possitiveButton(copies.getTranslation(getString(R.string.ok)))
                .layout(R.layout.layout_confirmation_dialog)
        ).show(childFragmentManager, "javaClass")
    }

    private fun getNameToShow(alert: Alert): String {
        // An alert with no resolvable name is shown as an empty string.
        return requireContext().resolveDisplayName(alert) ?: ""
    }

    private fun goToDetail(alert: Alert) {
        val i = Intent(requireActivity(), AlertDetailActivity::class.java)
        i.putExtra("extra_selected_alert", alert)
        // Marks the detail screen as opened from this list, alongside the alert itself.
        i.putExtra("extra_historic_mode", true)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireActivity().startActivity(i)
    }

    private fun toggleBlockAlert() {
        // Finds alertSelected by equality and flips its flag in place; for example blocked true
        // becomes false, so the next dialog for it offers lock with code 1, and only that row is
        // redrawn.
        val index = adapter.items?.indexOfFirst { it == alertSelected } as Int
        adapter.items?.let { items ->
            items[index].blocked = !items[index].blocked
            adapter.notifyItemChanged(index)
        }
    }

    private fun updateData() {
        runOnMainThread {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onActionButton(requestCode: Int, dialog: AppCompatDialogFragment) {
        super.onActionButton(requestCode, dialog)
        // Codes 1 and 2 come from lockAlert and 5 from the PIN dialog in deleteAlert; any other
        // code only reaches the base class.
        when (requestCode) {
            1 -> {
                val alert = alertSelected
                viewModel.fetchAlertDetail(alert.id.toString(), observerLockUnlock)
            }

            2 -> {
                val alert = alertSelected
                viewModel.fetchAlertById(alert.id.toString(), observerLockUnlock)
            }

            5 -> {
                val pinFrag = PinFragment()
                navigator.navigateTo(
                    pinFrag, true, Bundle().apply {
                        // Opens the PIN screen in fragment_container with extra_go_to_web set to
                        // false.
                        putBoolean("extra_go_to_web", false)
                    },
                    R.id.fragment_container
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 432 with RESULT_OK grants permission; no path in this fragment sets it back
        // to false.
        if (requestCode == 432) {
            if (resultCode == Activity.RESULT_OK) {
                permissionGranted = true
            }
        }
    }
}
