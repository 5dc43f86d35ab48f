/*
 * Shows a screen with a message that the save button copies to the clipboard, and an avatar that
 * acts as a back press. onCreateView inflates the data-bound layout and binds a DataModel and the
 * shared string cache. It also keeps the host when it is a MainActivity and ties the binding to
 * the view lifecycle. onViewCreated then sets the footer text and wires both clicks.
 */
package phone

import adapters.StringCache
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.ui.BaseFragment
import app.ui.binding.ContentBindingBase
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity

class PhoneNumberFragment : BaseFragment() {

    private lateinit var binding: ContentBindingBase
    private lateinit var viewModel: DataModel
    private lateinit var copies: StringCache
    /**
     * Null when the host is any other activity.
     */
    private var mainActivity: MainActivity? = null

    /**
     * Replaces the current primary clip with a plain-text clip labelled phone_number, then
     * confirms with a short toast.
     */
    private fun PhoneNumberFragment.copyToClipboard(phoneNumber: String, clipboard: ClipboardManager, view: View) {
        val clip = ClipData.newPlainText("phone_number", phoneNumber)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "Copiado!", Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends a back press through the activity's dispatcher, so registered callbacks or the default
     * back handling decide where the user lands.
     */
    private fun PhoneNumberFragment.goToMain(view: View) {
        val navController = requireActivity().onBackPressedDispatcher
        navController.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.phone_number_fragment, container, false)
        viewModel = DataModel.create(this)
        copies = StringCache.getInstance()
        binding.dataModel = viewModel
        binding.stringsModel = copies
        if( requireActivity() is MainActivity)
            mainActivity = requireActivity() as MainActivity
        // Lets the binding observe lifecycle-aware values only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same string is shown and copied, so the copied text always matches the footer.
        // The binding's pending footer text is applied first, so it doesn't replace this one.
        binding.executePendingBindings()
        val message = getString(R.string.phone_number_message)
        // Fetched once and captured by the save button's listener.
        var clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        binding.footerText.text = message
        binding.saveButton.setOnClickListener { view -> copyToClipboard(message, clipboard, view) }
        binding.avatarImage.setOnClickListener { view -> goToMain(view) }
    }

}
