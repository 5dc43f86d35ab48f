/*
 * Shows a data-bound dialog described by a parcelable Dialog and routes its buttons to a
 * GlobalActionHandler. newInstance stores the Dialog in the arguments under "extra_dialog_args"
 * and can set the handler directly. If it does not, onAttach looks for a handler on the parent
 * fragment, then the host context, then the parent fragment manager. onCreateView inflates the
 * Dialog's layout and binds the Dialog, this fragment, the handler and the string cache to it. On
 * dismiss, a non-null request code is reported to the handler through onLoggedAction.
 */
package app.ui

import adapters.StringCache
import adapters.logIfDebugBuildOrDefault
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.beltera.domain.model.dto.Dialog
import com.beltera.beltera.BR
import com.beltera.beltera.R

/**
 * @param requestCode Used to indicate the callback that this dialog action needs in case is a logged one
 */
class ActionDialogFragment(private var requestCode: Int? = null): AppCompatDialogFragment() {

    private lateinit var listener: GlobalActionHandler

    /**
     * Adds itself with a plain transaction. If commit throws IllegalStateException, for example
     * after the host has saved its state, the message is logged and the dialog is simply not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (e: IllegalStateException) {
            logIfDebugBuildOrDefault(e.message ?: "")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // if no listener was set through newInstance, look for it in the
        // parent fragment, the context or the fragment manager
        if (!this::listener.isInitialized) {
            // The first match wins, so a parent fragment that implements the handler takes
            // precedence over the activity.
            when {
                parentFragment != null && parentFragment is GlobalActionHandler -> listener = parentFragment as GlobalActionHandler
                context is GlobalActionHandler -> listener = context
                parentFragmentManager is GlobalActionHandler -> listener = parentFragmentManager as GlobalActionHandler
                else -> {
                    val error = "Error listener global action isnt implemented"
                    RuntimeException(error)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MaterialDialog)
        isCancelable = true
        // Rebuilt by the system (rotation, process restore): what its host set up before showing it is
        // gone, so it closes instead of acting on that.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The non-null assertion throws when the fragment was created without newInstance, because
        // the arguments then hold no Dialog.
        val dialog = arguments?.getParcelable<Dialog>("extra_dialog_args")!!
        // A layout id of 0 means no layout was chosen, so the default layout is used.
        val dialogLayout = if (dialog.layout == 0) R.layout.fragment_dialog_default else dialog.layout
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, dialogLayout, container, false)

        binding.setVariable(BR.item, dialog)
        binding.setVariable(BR.cb, this)
        // The handler must already be set by newInstance or onAttach; reading the uninitialized
        // lateinit throws UninitializedPropertyAccessException.
        binding.setVariable(BR.handler, listener)
        binding.setVariable(BR.copy, StringCache.getInstance())

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The property is copied to a local so the smart cast to Int holds for a mutable var.
        val requestCodeNullsafe = this.requestCode
        if (requestCodeNullsafe != null) {
            listener.onLoggedAction(requestCodeNullsafe, this)
        }
    }

    companion object factory {

        const val PADDING_UNITS = 8

        @JvmStatic
        @JvmOverloads
        fun newInstance(dialog: Dialog, listener: GlobalActionHandler? = null): ActionDialogFragment {
            // The Dialog's requestCode goes into the constructor, so only a Dialog with a non-null
            // code triggers onLoggedAction on dismiss.
            val fragment = ActionDialogFragment(dialog.requestCode)
            val args = Bundle()
            args.putParcelable("extra_dialog_args", dialog)
            fragment.arguments = args
            if (listener != null){
                fragment.listener = listener
            }
            return fragment
        }
    }
}
