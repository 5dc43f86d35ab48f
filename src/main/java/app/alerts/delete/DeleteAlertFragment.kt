/*
 * Shows a dialog that asks for a PIN before an alert is deleted, and sends that PIN to the server.
 * The view model drives the flow through three callbacks wired in onCreateView: a PIN request, an
 * error message id and a dismiss. Requests go out through ApiService with the single
 * ProgressObserver built in onCreateView. On success the observer clears loading, tells the
 * listener found in onAttach and closes the dialog. While loading is true the dialog cannot be
 * cancelled, and the alert must arrive through newInstance's arguments.
 */
package app.alerts.delete

import adapters.StringCache
import adapters.logIfDebugBuildOrDefault
import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.network.ProgressObserver
import app.service.ApiService
import app.ui.ActionDialogFragment
import app.ui.GlobalActionHandler
import app.ui.binding.DeleteAlertBinding
import com.beltera.domain.model.dto.Alert
import com.beltera.domain.model.dto.Dialog
import com.beltera.domain.model.request.PinRequest
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.beltera.App
import com.beltera.beltera.R

class DeleteAlertFragment : AppCompatDialogFragment() {
    lateinit var viewModel:DeleteAlertViewModel
    lateinit var binding: DeleteAlertBinding
    lateinit var alert:Alert
    lateinit var observer:ProgressObserver<Any>
    private var listener: DeleteAlertInterface? = null
    lateinit var copies: StringCache


    /**
     * The server call uses the alert id as a string and the shared observer, so it relies on both
     * being set in onCreateView first.
     */
    private fun doRequest(request: PinRequest){
        val requestManager = ApiService()
        requestManager.requestPin(binding.root.context,alert.id.toString(),request,observer,
            configServiceObject = App.serviceConfig
        )
    }

    /**
     * Takes a string resource id, passes the text through copies for translation and shows it in a
     * child dialog over this one.
     */
    private fun onError(messageId:Int){
        ActionDialogFragment.newInstance(
            Dialog()
                .title(copies.getTranslation(getString(R.string.error_title)))
                .text(copies.getTranslation(getString(messageId)))
                .possitiveButton(copies.getTranslation(getString(R.string.accept)))
                .layout(R.layout.fragment_action_dialog))
            .show(childFragmentManager, tag)
    }

    /**
     * Adds the fragment with its own transaction so that an IllegalStateException from commit is
     * logged rather than crashing the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try{
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        }
        catch(e:IllegalStateException){
            logIfDebugBuildOrDefault( e.message?: "")
        }
    }

    /**
     * Looks for the listener in order: parent fragment, then host context, then the child fragment
     * manager branch. If none matches, listener stays null and the success path skips the
     * notification.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(parentFragment != null && parentFragment is DeleteAlertInterface){
            listener = parentFragment as DeleteAlertInterface
        }
        else if(context is DeleteAlertInterface) {
            listener = context
        }
        else if(childFragmentManager is GlobalActionHandler){
            listener = childFragmentManager as DeleteAlertInterface
        }
        else RuntimeException("Error listener delete interface isnt implemented")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set custom style
        val style = DialogFragment.STYLE_NORMAL
        setStyle(style, R.style.MyDialogFragmentStyle)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_delete_alert, container ,false)
        val arguments = arguments
        // The key must match the one written in newInstance.
        val parcelable = arguments?.getParcelable<Alert>("extra_alert")
        if (parcelable != null) {
            alert = parcelable
        } else {
            dismiss()
        }

        // Drops the window title bar so only the inflated layout shows.
        if (dialog != null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        // The view model is scoped to this fragment, so its state survives recreation of this
        // dialog.
        viewModel = ViewModelProvider( this ).get(DeleteAlertViewModel::class.java)
        viewModel.setOnPinRequest {
            doRequest(it)
        }
        viewModel.setOnError {
            onError(it)
        }
        viewModel.setOnDismiss {
            dismiss()
        }
        copies = StringCache.getInstance()
        binding.viewModel = viewModel
        binding.copies = copies
        observer = object : ProgressObserver<Any>() {
            override fun onApiError(statusCode:Int, message: String) {
                viewModel.loading.set(false)
                ActionDialogFragment.newInstance(
                    Dialog()
                        .title(copies.getTranslation(getString(R.string.error_title)))
                        .text(message)
                        .possitiveButton(copies.getTranslation(getString(R.string.accept)))
                        .layout(R.layout.fragment_action_dialog)
                ).show(childFragmentManager, tag)
            }

            // Casts any payload to ResponseGlobal before handling it as a success.
            override fun handleData(data: Any?) {
                handleResponse(data as ResponseGlobal<*>)
            }

            override fun handleResponse(response: ResponseGlobal<*>) {
                viewModel.loading.set(false)
                listener?.onAlertDeleted(alert)
                dismiss()
            }
        }
        // Blocks back-press and outside-tap cancel while a request runs: loading true gives
        // isCancelable false, and loading false restores it.
        viewModel.loading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                isCancelable = !(sender as ObservableBoolean).get()
            }
        })

        // A release inside the right padding counts as a tap on the end drawable. For example,
        // width 600 and totalPaddingRight 80 toggle for x ≥ 520; returning true there consumes the
        // event, while false leaves normal text editing alone.
        binding.passwordInput.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Check if the drawable on the right side is clicked
                if (event.x >= (binding.passwordInput.width - binding.passwordInput.totalPaddingRight)) {
                    viewModel.togglePasswordVisibility()
                    return@setOnTouchListener true
                }
            }
            false
        }

        // Tied to viewLifecycleOwner so updates stop once the view is destroyed.
        viewModel.passwordVisible.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                // Show password
                binding.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                // Hide password
                binding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
            }

            // Move cursor to end of EditText
            binding.passwordInput.setSelection(binding.passwordInput.text.length)
        }
        return binding.root
    }
    /**
     * Use this to build the dialog so the alert is stored under the key onCreateView reads.
     */
    companion object Factory{
        fun newInstance(alert:Alert): DeleteAlertFragment {
            val frag = DeleteAlertFragment()
            val args = Bundle()
            args.putParcelable("extra_alert", alert)
            frag.arguments = args
            return frag
        }
    }
}
