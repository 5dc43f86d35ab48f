/*
 * Lets the user set a PIN by typing it twice and sends it to the server. Every edit to either
 * field is passed to the view model, which drives whether the save button is enabled, and the view
 * model's submit action calls validatePass. A valid PIN goes out through ApiService with
 * observerPass, whose success path shows a dialog with request code 1; dismissing it can open a
 * web page before going back. onCreateView must run first, because it sets up the binding, view
 * model, string cache and observer used by everything else.
 */
package pin

import adapters.AppConfig
import adapters.StringCache
import adapters.openUrl
import app.network.ProgressObserver
import app.service.ApiService
import app.ui.ActionDialogFragment
import app.ui.BaseFragment
import app.ui.binding.EditFormBinding
import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.beltera.domain.model.dto.Dialog
import com.beltera.domain.model.request.PinRequest
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity

class PinFragment : BaseFragment() {

  private lateinit var binding: EditFormBinding
  private lateinit var viewModel: PinViewModel

  /**
   * Reads both fields on every change, whichever one fired, so the view model always gets the
   * current pair.
   */
  private val textWatcher = object : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
      viewModel.onPinChanged(binding.primaryInput.text.toString(), binding.secondaryInput.text.toString())
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

  }

  private lateinit var copies: StringCache
  /**
   * Must run before submitPin, because observerPass is lateinit; onCreateView calls it before
   * wiring the submit action.
   */
  private fun createPassObserver() {
    observerPass = object : ProgressObserver<ResponseGlobal<*>>() {
      // Hides the progress and shows the server message in a dialog with no request code, so
      // dismissing it does not navigate.
      override fun onError(code: Int, message: String) {
        setProgressVisible(false, false)
        ActionDialogFragment
          .newInstance(Dialog().text(message).layout(R.layout.dialog_text_editpass))
          .show(childFragmentManager, (activity as MainActivity).app?.currentActivity?.localClassName)
      }

      // Marks locally that a PIN exists before showing the request-code-1 dialog that drives
      // onDismissButton.
      override fun handleResponse(response: ResponseGlobal<*>) {
        setProgressVisible(false, false)
        ApiService().setHasPin(requireContext(), true)
        // Request code 1 is handled in onDismissButton
        ActionDialogFragment
          .newInstance(Dialog()
            .requestCode(1)
            .layout(R.layout.dialog_text_pin1))
          .show(childFragmentManager, (activity as MainActivity).app?.currentActivity?.localClassName)
      }
    }
  }

  private fun openWebLink() {
    requireContext().openUrl(
      AppConfig.getWebUrl()
    )
  }

  /**
   * Shows progress before the request; both observer callbacks hide it again.
   */
  private fun submitPin(request: PinRequest) {
    setProgressVisible(true, true)
    ApiService().sendPin(requireContext(), request, observerPass, config = App.getServiceConfig())
  }

  private lateinit var observerPass: ProgressObserver<ResponseGlobal<*>>

  private fun showShortPinDialog() {
    ActionDialogFragment
      .newInstance(Dialog()
        .text(copies.getTranslation(getString(R.string.msg_password_short)))
        .layout(R.layout.dialog_text_editpass)
      )
      .show(childFragmentManager, (activity as MainActivity).app?.currentActivity?.localClassName)
  }

  private fun showMismatchDialog() {
    ActionDialogFragment
      .newInstance(Dialog()
        .text(copies.getTranslation(getString(R.string.error_no_match)))
        .layout(R.layout.dialog_text_editpass)
      )
      .show(childFragmentManager, (activity as MainActivity).app?.currentActivity?.localClassName)
  }

  /**
   * The length check comes first: "123" shows the short-PIN dialog even if the fields differ,
   * "1234"/"1234" submits, and "1234"/"1243" shows the mismatch dialog.
   */
  private fun validatePass() {
    val pin = binding.primaryInput.text.toString()
    if (pin.length < 4) {
      showShortPinDialog()
    } else if (pin == binding.secondaryInput.text?.toString()) {
      val request = PinRequest(AppConfig.getUserId())
      request.pin = binding.primaryInput.text?.toString() ?: ""
      submitPin(request)
    } else if (pin != binding.secondaryInput.text?.toString()) {
      showMismatchDialog()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_pass, container, false) as EditFormBinding
    binding.permissionsViewModel = this

    copies = StringCache.getInstance()
    binding.stringResolver = copies

    viewModel = PinViewModel.create(this)
    binding.setInputModel(viewModel)

    // Created before setOnSubmit so the observer exists before any submit can happen.
    createPassObserver()

    viewModel.setOnSubmit(::validatePass)
    binding.primaryInput.addTextChangedListener(textWatcher)
    binding.secondaryInput.addTextChangedListener(textWatcher)

    // Bound to the view lifecycle, so updates stop when the view is destroyed.
    viewModel.submitEnabled.observe(viewLifecycleOwner, Observer { enabled ->
      binding.saveButton.isEnabled = enabled
    })
    return binding.root
  }

  override fun onDismissButton(button: Int, dialog: androidx.appcompat.app.AppCompatDialogFragment) {
    super.onDismissButton(button, dialog)
    // Only value 1 leads anywhere; the success dialog is built with request code 1.
    if (button == 1) {
      // A missing argument gives null, which is not true, so the page is skipped, but the fragment
      // still goes back.
      if (arguments?.getBoolean("extra_go_to_web") == true) {
        openWebLink()
      }
      handleBack(requireContext())
    }
  }
}
