/*
 * Shows a screen where the user picks a duration on hour and minute pickers and turns on a
 * companions switch, then starts sentinel with the contacts marked as companions. onCreateView
 * inflates the binding, and setUpBinding connects view model callbacks, the switch listener and a
 * phones observer. Picker setup is posted to run after layout. Turning the switch on either opens
 * a no-contacts sheet or marks every phone as a companion and opens a selection sheet whose
 * outcome sets the switch again. The view model's start callback saves the picked time, switch
 * state and companion ids, starts sentinel and updates the widget.
 */
package sentinel

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import com.beltera.domain.model.dto.TrustPhone
import com.beltera.domain.model.request.SharedSentinelUser
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.usescase.servicestutorial.ServicesTutorialActivity
import com.beltera.beltera.usescase.widget.ResizableWidget
import app.ui.binding.BaseListBinding as BottomSheetSentinelCompanionsBinding
import app.ui.binding.ProfileSettingsBinding
import ui.dialog.ConfirmBottomSheetDialog
import java.util.Calendar
import model.ServiceType
import app.service.ApiService
import app.zallarel.ZallaRelFragment
import app.ui.BaseFragment
import app.ui.BindingAdapter as GlobalRecyclerAdapter
import adapters.DialogUtils
import adapters.StringCache
import adapters.startSentinel
import adapters.runOnMainThread
import adapters.updateWidget

class SentinelCompanionsFragment : BaseFragment() {

    private lateinit var binding: ProfileSettingsBinding
    private lateinit var viewModel: AlertViewModel
    private lateinit var mainActivity: MainActivity

    private var dialog: ConfirmBottomSheetDialog? = null
    private lateinit var copies: StringCache
    /**
     * When true, the next switch listener call skips onSwitchToggled; any listener call resets it
     * to false.
     */
    private var ignoreToggle = false
    /**
     * The hours and minutes fields mirror the picker values so each picker's listener can check
     * the combined 5-minute minimum.
     */
    private var minutes: Int = 0
    private var hours: Int = 0
    private var cameFromWidget: Boolean = false

    override fun onDismissButton(action: Int, alertDialog: AppCompatDialogFragment) {
        super.onDismissButton(action, alertDialog)
    }

    override fun onActionButton(action: Int, alertDialog: AppCompatDialogFragment) {
        // Action 1 goes to the services screen; every action is still passed to the base handler.
        if (action == 1) {
            showServicesFragment()
        }
        super.onActionButton(action, alertDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sentinel_companions, container, false)

        setUpBinding()

        // Read from the "COME_FROM_WIDGET" argument, defaulting to false when there are no
        // arguments.
        cameFromWidget = arguments?.getBoolean("COME_FROM_WIDGET", false) ?: false

        // Registered against the view lifecycle, so this back handling lasts only while the view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun checkShare() {
        if (isAdded) {
            val sw = binding.toggleSwitch
            runOnMainThread {
                val sentinelChecked = ApiService().getSentinelOption(requireContext())
                // A saved value of true sets the flag, so setting the switch here does not open
                // the companion dialog.
                if (sentinelChecked) ignoreToggle = true
                sw.isChecked = sentinelChecked
            }
        }
    }

    private fun goToInfo(tutoType: SentinelTutoType) {
        // The tutorial is always started for ServiceType.SENTINEL, and the NEW_TASK flag is added
        // to the intent.
        val serviceType = ServiceType.SENTINEL
        val intent = Intent(requireContext(), ServicesTutorialActivity::class.java)
        intent.putExtra("extra_service_type", serviceType)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun showServicesFragment() {
        val bundle = Bundle().apply {
            putBoolean("extra_back_visible", true)
            putBoolean("extra_pop_back_stack", true)
        }
        navigator.navigateTo(ZallaRelFragment(), true, bundle, R.id.mainContent)
    }

    private fun observeViewModel() {
        // Connects view model events to fragment methods, so the view model drives progress,
        // start, info and sheet refresh.
        viewModel.setOnCheckShare(::checkShare)
        viewModel.setOnProgress(::setProgressVisible)
        viewModel.setOnStartSentinel(::startSentinel)
        viewModel.setOnGoToInfo(::goToInfo)
        viewModel.setOnRefresh {
            ((dialog?.binding as BottomSheetSentinelCompanionsBinding).recyclerView.adapter as GlobalRecyclerAdapter).notifyDataSetChanged()
        }
    }

    private fun setUpBinding() {
        viewModel = AlertViewModel.create(this).also {
            binding.settingsModel = it
        }
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout receives both the view model, as settingsModel, and this fragment, as
        // viewModel.
        binding.viewModel = this
        copies = StringCache.getInstance()
        binding.resolver = copies
        mainActivity = requireActivity() as MainActivity
        observeViewModel()

        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.companionToggle.value = isChecked
            if (!ignoreToggle) onSwitchToggled()
            ignoreToggle = false
        }

        // Deferred with post, so the pickers are configured after the view has been laid out.
        binding.root.post { initAfterLayout() }

        val phones = viewModel.phones
        // Each new phones value makes the view model refresh its phones.
        phones.observe(viewLifecycleOwner) {
            viewModel.refreshPhones()
        }
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun initAfterLayout() {
        // Ranges are set before the values are restored, so the restored values fall within
        // bounds.
        setPickerRanges()
        configurePickers()
        restoreTimePickers()
        setPickerListeners()
        viewModel.loadPhones()
    }

    private fun configurePickers() {
        // The formatters pad to two digits and add a suffix, so 7 shows as "07h" or "07m".
        binding.hourPicker.setFormatter(::formatHours)
        binding.minutePicker.setFormatter(::formatMinutes)
        try {
            // NumberPicker keeps this stepping method private, so it is reached by reflection
            var method = binding.minutePicker.javaClass.getDeclaredMethod("changeValueByOne", Boolean::class.javaPrimitiveType)
            // Steps each picker up by one; any lookup or invoke failure is only printed, so setup
            // continues.
            method.isAccessible = true
            method.invoke(binding.minutePicker, true)
            method = binding.hourPicker.javaClass.getDeclaredMethod("changeValueByOne", Boolean::class.javaPrimitiveType)
            method.isAccessible = true
            method.invoke(binding.hourPicker, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun formatHours(i: Int): String = String.format("%02dh", i)
    private fun formatMinutes(i: Int): String = String.format("%02dm", i)

    private fun setPickerRanges() {
        // Hours range from 0 to 10 and minutes from 0 to 59.
        binding.hourPicker.apply { maxValue = 10; minValue = 0 }
        binding.minutePicker.apply { maxValue = 59; minValue = 0 }
    }

    private fun setPickerListeners() {
        binding.hourPicker.setOnValueChangedListener(::onHourChanged)
        binding.minutePicker.setOnValueChangedListener(::onMinuteChanged)
    }

    private fun restoreTimePickers() {
        hours = ApiService().getLastHoursSentinel(requireContext())
        // The picker gets the stored value minus one, so 2 stored hours show as 1.
        binding.hourPicker.value = hours - 1

        var mins = ApiService().getLastMinsSentinel(requireContext())
        // With nothing saved (both 0), 35 minutes is used, so the minutes field and the picker
        // become 34.
        if (mins == 0 && hours == 0) mins = defaultMinutes
        minutes = mins - 1
        binding.minutePicker.value = minutes
    }

    private fun onHourChanged(np: android.widget.NumberPicker, oldVal: Int, newVal: Int) {
        hours = binding.hourPicker.value
        // Below one hour, minutes under 5 push the minute picker to 5. For example, 0 h and 3 m
        // become 5 m. Only the picker changes here; the minutes field is not reassigned.
        if (hours < 1 && minutes < 5) binding.minutePicker.value = 5
    }

    private fun onMinuteChanged(np: android.widget.NumberPicker, oldVal: Int, newVal: Int) {
        minutes = binding.minutePicker.value
        if (hours < 1 && minutes < 5) binding.minutePicker.value = 5
    }

    private fun onSwitchToggled() {
        // Turning the switch on with a null or empty phone list shows the no-contacts sheet and
        // sets the switch back off. That change runs the listener again with false, which leaves
        // onSwitchToggled doing nothing.
        if (binding.toggleSwitch.isChecked && viewModel.phones.value.isNullOrEmpty()) {
            showNoContactsDialog()
            binding.toggleSwitch.isChecked = false
            return
        }
        if (binding.toggleSwitch.isChecked) {
            viewModel.phones.value?.forEach { it.isCompanion = true }
            showSentinelDialog()
        }
    }

    private fun uncheckIfNoCompanions() {
        // A null list counts as having no companion, so the switch goes off.
        if (viewModel.phones.value?.any { it.isCompanion == true } != true) {
            binding.toggleSwitch.isChecked = false
        }
    }

    private fun showNoContactsDialog() {
        dialog = ConfirmBottomSheetDialog(
            viewModel,
            R.layout.no_contact_sentinel_dialog,
            null, null, null, null, null,
            {},
            {},
            { showServicesFragment() },
            copies, false, null
        ).also { it.show(parentFragmentManager, "NoContactsDialog") }
    }

    private fun showSentinelDialog() {
        dialog = DialogUtils.createConfirmDialog(
            this,
            viewModel,
            R.layout.bottom_sheet_sentinel_companions,
            dismiss = ::uncheckIfNoCompanions,
            accept = { uncheckIfNoCompanions(); updateSwitchFromAdapter() },
            copyUtils = copies
        )
    }

    private fun startSentinel() {
        // Values come from the pickers themselves, not from the hours and minutes fields.
        val hours = binding.hourPicker.value
        val mins = binding.minutePicker.value
        val isEnabled = binding.toggleSwitch.isChecked

        ApiService().setLastMinsSentinel(requireContext(), mins)
        ApiService().setLastHoursSentinel(requireContext(), hours)
        ApiService().setSentinelOption(requireContext(), isEnabled)
        // The end time is now plus the picked duration. For example, 1 h 30 m picked at 10:00
        // gives 11:30 in epoch milliseconds, and 90 minutes is passed to startSentinel.
        val c = Calendar.getInstance()
        c.add(Calendar.HOUR_OF_DAY, hours)
        c.add(Calendar.MINUTE, mins)
        c.add(Calendar.SECOND, 0)
        ApiService().setSentinelTime(requireContext(), c.timeInMillis)
        viewModel.sentinelRunning.value = true
        requireContext().startSentinel(
            hours * 60 + mins,
            isEnabled,
            isFromWidget = false,
            protectors = viewModel.phones.value?.filter { it.isCompanion == true }?.map {
                // The first argument is true when isRegistered is false or null; a missing id
                // becomes an empty string. A null phone list passes null as protectors.
                SharedSentinelUser(!(it.isRegistered ?: false), it.id?.toString() ?: "")
            }
        )
        requireContext().updateWidget(ResizableWidget.WidgetAction.SENTINEL_RUNNING)
        shareCompanions()
    }

    private fun shareCompanions() {
        // Companion ids are stored comma-joined, for example "4,9"; a null phone list stores no
        // ids.
        val friends = viewModel.phones.value?.filter { it.isCompanion == true }?.map { it.id?.toString() ?: "" } ?: listOf()
        val friendsIds = TextUtils.join(",", friends)
        ApiService().setSentinelCompanions(requireContext(), friendsIds)
    }

    private fun updateSwitchFromAdapter() {
        // The casts are nullable, so when no sheet or adapter is found, hasCompanion is false and
        // the switch goes off.
        val adapter = (dialog?.binding as? BottomSheetSentinelCompanionsBinding)?.recyclerView?.adapter as? GlobalRecyclerAdapter
        val list = adapter?.items?.filterIsInstance<TrustPhone>()
        val hasCompanion = list?.any { it.isCompanion == true } ?: false
        binding.toggleSwitch.isChecked = hasCompanion
    }

    companion object {
        private const val defaultMinutes = 35
    }
}
