/*
 * Lets the user edit their profile and create or confirm a PIN, holding the form state in
 * ProfileViewModel and the field widgets in ProfileBinding. onCreateView seeds the view model with
 * the PIN flag and the user passed in the arguments, fills the birth date, then installs lambdas
 * through which the view model calls back into the fragment. Saving copies the text fields into
 * the shared user object before asking the view model to update. The PIN flag drives both the
 * masked PIN field and which save path runs, and it is refreshed after CreatePinActivity returns
 * OK.
 */
package app.profile

import adapters.AppEnvironment
import adapters.DateUtils
import adapters.StringCache
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.service.ApiService
import app.ui.binding.ProfileBinding
import com.beltera.domain.model.dto.User
import com.beltera.domain.model.request.PinRequest
import com.beltera.beltera.R
import app.ui.BaseFragment
import app.ui.DatePickerFragment
import androidx.appcompat.app.AppCompatActivity
import com.beltera.beltera.usescase.createPin.CreatePinActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ProfileFragment : BaseFragment(), DatePickerDialog.OnDateSetListener {

    private lateinit var viewModel: ProfileViewModel
    private lateinit var binding: ProfileBinding
    private lateinit var copies: StringCache

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    private val pinLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleActivityResult(result) }

    private fun launchCreatePin() {
        if (viewModel.hasPin.value == true) {
            val intent = Intent(requireContext(), CreatePinActivity::class.java)
            pinLauncher.launch(intent)
        }
    }

    private fun bindViewModelCallbacks() {
        viewModel.saveProfile = { onSaveClicked() }
        viewModel.goToCreatePin = { launchCreatePin() }
        viewModel.onProfileSaved = { onProfileSavedAction() }
        viewModel.goToEnterPin = { onPasswordSavedAction() }
        // Both arguments are cast to Boolean, so a non-Boolean value from the view model throws
        // ClassCastException.
        viewModel.showProgress = { show, flag -> showProgress(show as Boolean, flag as Boolean) }
        viewModel.showDatePicker = { openDatePicker() }
    }

    private fun observePinMask() {
        viewModel.hasPin.observe(viewLifecycleOwner) {
            // Runs on every change of hasPin, so a refresh after CreatePinActivity also updates
            // the mask.
            binding.pinInput.setText(if (it) "*******" else "")
        }
    }

    private fun onPasswordSavedAction() {
        showConfirmDialog()
    }

    private fun onProfileSavedAction() {
        showConfirmDialog()
    }

    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Any result other than RESULT_OK leaves hasPin as it was.
            viewModel.hasPin.value = ApiService().getHasPin(requireContext())
        }
    }

    private fun onSaveClicked() {
        // Only an explicit false takes the PIN path; a null hasPin falls to the else branch like
        // an existing PIN.
        if (viewModel.hasPin.value == false) {
            if (validatePin()) {
                val pinRequest = PinRequest(AppEnvironment.getId())
                pinRequest.pin = binding.pinInput.text?.toString() ?: ""
                viewModel.savePin(pinRequest)
                // The PIN is saved first, then the profile fields are copied and sent, all only if
                // validatePin passed.
                readFieldsIntoUser()
                viewModel.updateProfile()
            }
        } else {
            readFieldsIntoUser()
            val user = viewModel.userData.value
            // A null user or null name does not match this check, so the update still runs.
            if (user?.name?.length == 0) {
                showMessage(copies.getTranslation(getString(R.string.user_name_missing)))
            } else {
                viewModel.updateProfile()
            }
        }
    }

    private fun populateFields() {
        val user = viewModel.userData.value
        // Nothing is filled, and saveEnabled is untouched, when the user or its birth date is
        // null.
        user?.birthDate?.let { raw ->
            binding.birthDateInput.setText(DateUtils.formatDate(raw))
            viewModel.saveEnabled.value = DateUtils.parseDate(raw)
        }
    }

    private fun readFieldsIntoUser() {
        // Mutates the held User in place without calling setValue, so observers of userData are
        // not notified; does nothing if userData is null.
        viewModel.userData.value?.apply {
            name = binding.nameInput.text.toString()
            lastName = binding.lastNameInput.text.toString()
            city = binding.cityInput.text.toString()
            birthDate = binding.birthDateInput.text.toString()
            email = binding.emailInput.text.toString()
            nif = binding.nifInput.text.toString()
        }
    }

    private fun openDatePicker() {
        // This fragment implements OnDateSetListener, so the picked date arrives in onDateSet.
        DatePickerFragment(this@ProfileFragment).show(
            parentFragmentManager, "date_picker"
        )
    }

    private fun showConfirmDialog() {
        // Both save flows end here; one lambda dismisses the dialog and the other calls
        // handleBack.
        showDialog(
            copies.getTranslation(getString(R.string.data_saved)),
            copies.getTranslation(getString(R.string.ok)),
            { dialog -> (dialog as DialogInterface).dismiss() },
            { handleBack(requireContext()) }
        )
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // The picker's month is zero-based, matching Calendar.MONTH, so year 1990, month 4, day 7
        // formats as 07-05-1990.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        binding.birthDateInput.setText(format.format(calendar.time))

        // The same dd-MM-yyyy text shown in the field is what DateUtils.parseDate receives.
        viewModel.saveEnabled.value =
            DateUtils.parseDate(format.format(calendar.time))
    }

    // PIN and its confirmation must match, be non-empty and have at least 4 characters
    private fun validatePin(): Boolean = when {
        // Mismatch is tested first, so "1234" against "" reports the mismatch message; two empty
        // fields are equal and reach the next branch.
        binding.pinInput.text.toString() != binding.pinConfirmInput.text.toString() ->
            showMessage(copies.getTranslation(getString(R.string.pin_no_coincide))).let { false }

        binding.pinInput.text.toString().isEmpty() || binding.pinConfirmInput.text.toString().isEmpty() ->
            showMessage(copies.getTranslation(getString(R.string.debe_informar_pin))).let { false }

        // Example: "123" typed in both fields passes the first two branches and fails here.
        binding.pinInput.text.toString().length < 4 ->
            showMessage(copies.getTranslation(getString(R.string.debe_informar_pin))).let { false }

        else -> true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false)
        copies = StringCache.getInstance()
        binding.copies = copies
        binding.handler = this
        viewModel = ProfileViewModel.create(requireActivity() as AppCompatActivity)

        // hasPin and userData are set before populateFields and the observer run, since both read
        // them.
        viewModel.hasPin.value = ApiService().getHasPin(requireContext())
        viewModel.userData.value = arguments?.getParcelable<User>(Intent.EXTRA_USER)

        binding.viewModel = viewModel

        populateFields()
        observePinMask()
        bindViewModelCallbacks()

        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }
}
