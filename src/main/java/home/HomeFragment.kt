/*
 * Builds a settings-style menu screen from the divider_list layout and binds it to an
 * AlertDetailViewModel and the shared StringCache. Clicks arrive by two routes: listeners set on
 * the binding's rows and icon, and callbacks registered on the view model. Both routes end in
 * navigation into main_container, an activity launch or a dialog. Several handlers first read
 * stored values through ApiService, such as the running alarm id, protectors or PIN, to choose
 * their target. onCreateView must inflate the binding before setupBinding runs, because every
 * later step reads it.
 */
package home

import adapters.DialogUtils
import adapters.StringCache
import adapters.formatMessage
import adapters.openWhatsAppIntent
import alerts.history.AlertsHistoryFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.profile.DeleteAccountFragment
import app.profile.UserProfileFragment
import app.service.ApiService
import app.zallarel.ZallaRelFragment
import app.ui.BaseFragment
import app.ui.binding.DividerListBinding
import app.viewmodel.PermissionsFragment
import com.beltera.beltera.R
import com.beltera.beltera.ui.screens.vallenex.ValleNexActivity
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.usescase.webview.WebViewActivity
import phone.PhoneNumberFragment
import sentinel.SentinelCompanionsFragment
import support.ContactSupportFragment
import ui.alerttestdialog.StartAlertTestDialogFragment

class HomeFragment : BaseFragment() {
    private lateinit var copies: StringCache
    private lateinit var viewModel: AlertDetailViewModel
    private lateinit var binding: DividerListBinding
    /**
     * Order matters here: the view model is created and assigned before setupClickListeners
     * observes its events and before observeViewModel registers its callbacks. binding.item
     * exposes this fragment to the layout.
     */
    private fun setupBinding() {
        viewModel = AlertDetailViewModel.create(this)
        binding.settings = viewModel
        binding.item = this
        binding.lifecycleOwner = viewLifecycleOwner
        // copies comes from StringCache.getInstance and translates resource strings in the dialogs
        // later, so it must be set before any of them can open.
        copies = StringCache.getInstance()
        binding.viewModel = copies
        setupClickListeners()
        observeViewModel()
        binding.divider2.setVisibility(View.GONE)
        binding.row5.setVisibility(View.GONE)
    }

    /**
     * Each callback maps a view model click to a target. onStartTestAlertClick and row1 both end
     * in startTestAlert.
     */
    private fun observeViewModel() {
        viewModel.onTermsClick { goToTerms() }
        viewModel.onPoliticsClick { goToPolitics() }
        viewModel.onProfileClick { showFragment(UserProfileFragment()) }
        viewModel.onWhatsAppClick { sendWhatsApp() }
        viewModel.onRemoveAccountClick { goToRemoveAccount() }
        viewModel.onStartTestAlertClick { startTestAlert() }
        viewModel.onHomeAlarmClick { goToHomeAlarm() }
        viewModel.onMmBenefitsClick { goToMmBenefits() }
        viewModel.onInitSentinelClick { goToInitSentinel() }
    }

    private fun setupClickListeners() {
        binding.icon2.setOnClickListener { onBackClicked() }
        binding.row5.setOnClickListener { onEmptyClick() }
        binding.row2.setOnClickListener { onPrivacyClick() }
        binding.row1.setOnClickListener { onSosTestClick() }
        binding.row7.setOnClickListener { onInviteClick() }
        binding.row4.setOnClickListener { onHelpClick() }
        binding.row6.setOnClickListener { onFaqClick() }
        binding.row3.setOnClickListener { onContactClick() }
        // These observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed. A URL event opens whatever app handles ACTION_VIEW for that URI.
        viewModel.openUrlEvent.observe(viewLifecycleOwner) { url ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            showMessage(message.formatMessage().toString())
        }
    }

    private fun onBackClicked() {
        parentFragmentManager.popBackStack()
    }

    private fun onEmptyClick() {
    }

    private fun onPrivacyClick() {
        showFragment(AlertsHistoryFragment())
    }

    private fun onSosTestClick() {
        startTestAlert()
    }

    private fun onInviteClick() {
        // The first-time trust-phones flag is set before navigating, so it is already stored when
        // ZallaRelFragment opens.
        ApiService().setTrustPhonesFirstTime(requireContext())
        navigator.navigateTo(ZallaRelFragment(), true, null, R.id.main_container)
    }

    private fun onHelpClick() {
        showFragment(PermissionsFragment())
    }

    private fun onFaqClick() {
        showFragment(PhoneNumberFragment())
    }

    private fun onContactClick() {
        showFragment(ContactSupportFragment())
    }

    /**
     * The defaults add the fragment to the back stack with no arguments, and every caller in this
     * class uses them.
     */
    private fun showFragment(fragment: BaseFragment, backStack: Boolean = true, args: Bundle? = null) {
        navigator.navigateTo(fragment, backStack, args, R.id.main_container)
    }

    private fun sendWhatsApp() {
        openWhatsAppIntent(requireContext(), SUPPORT_PHONE)
    }

    /**
     * The callback casts the host activity to MainActivity, so this screen must be hosted by
     * MainActivity or the cast throws when the callback runs.
     */
    private fun startTestAlert() {
        val dialog = StartAlertTestDialogFragment(true) {
            (requireActivity() as MainActivity).goToStartAlertScreen(true)
        }
        dialog.show(requireActivity().supportFragmentManager, SOS_TEST_DIALOG_TAG)
    }

    /**
     * Traced: an alarm id of 5 opens ValleNex at once, and an id of 0 with protectors also opens
     * it. An id of 0 without protectors shows a dialog whose positive button still opens ValleNex
     * and whose negative button calls openSettingsFragment.
     */
    private fun goToHomeAlarm() {
        val alarmId = ApiService().getIdAlarmRunning(requireContext())
        // A running alarm or existing protectors open the night alarm directly
        if (alarmId != 0) {
            openValleNex()
        } else {
            val hasHelpers = ApiService().getHasProtectors(requireContext())
            if (hasHelpers) {
                openValleNex()
            } else {
                val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_snack_done)
                // Each text is a resource string passed through getTranslation, so it depends on
                // copies being set in setupBinding.
                val title = copies.getTranslation(getString(R.string.home_alarm))
                val message = copies.getTranslation(getString(R.string.alert_sms_warning))
                val positiveText = copies.getTranslation(getString(R.string.permit))
                val negativeText = copies.getTranslation(getString(R.string.settings_))
                DialogUtils.showDialog(this,
                    icon = icon,
                    title = title,
                    message = message,
                    positiveText = positiveText,
                    negativeText = negativeText,
                    onPositive = { openValleNex() },
                    onNegative = { openSettingsFragment() }
                )
            }
        }
    }

    /**
     * Navigates directly with the same arguments that showFragment would pass by default.
     */
    private fun showSubscriptionScreen() {
        navigator.navigateTo(SentinelCompanionsFragment(), true, null, R.id.main_container)
    }

    private fun goToInitSentinel() {
        showSubscriptionScreen()
    }

    private fun goToMmBenefits() {
        viewModel.signOut()
    }

    private fun openValleNex() {
        val intent = Intent(requireContext(), ValleNexActivity::class.java)
        startActivity(intent)
    }

    private fun goToPolitics() {
        // The URL is read from ApiService on each click and passed under the extra_webview_url
        // key. goToTerms builds the same intent with the terms URL instead.
        val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
            putExtra("extra_webview_url", ApiService().getPrivacyUrl(requireContext()))
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    /**
     * Without a stored PIN, the dialog offers the profile screen so a PIN can be added. Its cancel
     * action casts its argument to DialogInterface and dismisses it. With a PIN,
     * DeleteAccountFragment opens directly.
     */
    private fun goToRemoveAccount() {
        val hasPin = ApiService().getHasPin(requireContext())
        if (!hasPin) {
            val title = copies.getTranslation(getString(R.string.erase_account))
            val message = copies.getTranslation(getString(R.string.pin_required_to_delete_your_acco))
            val option1 = copies.getTranslation(getString(R.string.add_pin))
            val option2 = copies.getTranslation(getString(R.string.cancel))
            showConfirmDialog(title, message, option1, option2, {
                navigator.navigateTo(UserProfileFragment(), true, null, R.id.main_container)
            }, { (it as android.content.DialogInterface).dismiss() })
        } else {
            navigator.navigateTo(DeleteAccountFragment(), true, null, R.id.main_container)
        }
    }

    private fun goToTerms() {
        val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
            putExtra("extra_webview_url", ApiService().getTermsUrl(requireContext()))
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    /**
     * Only the negative button of the goToHomeAlarm dialog reaches this method.
     */
    private fun openSettingsFragment() {
        val arguments = Bundle().apply {
            // These flags ask ZallaRelFragment to show its back button and to pop the back
            // stack when done.
            putBoolean("extra_back_visible", true)
            putBoolean("extra_pop_back_stack", true)
        }
        navigator.navigateTo(ZallaRelFragment(), true, arguments, R.id.main_container)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.divider_list, container, false)
        setupBinding()
        // The back callback is tied to viewLifecycleOwner, so it is removed along with the view.
        // It pops the parent back stack, just as icon2 does.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }
        return binding.root
    }

    companion object {
        /**
         * sendWhatsApp passes this number to openWhatsAppIntent.
         */
        private const val SUPPORT_PHONE = "+15550100000"
        private const val SOS_TEST_DIALOG_TAG = "SOS_TEST_DIALOG_TAG"
    }
}
