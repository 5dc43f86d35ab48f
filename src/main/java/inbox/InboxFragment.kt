/*
 * Hosts the inbox list. On view creation it inflates the toolbar list layout, gets the view model
 * and string cache, and wires them into the binding and a new InboxAdapter. It then registers
 * progress, click and update callbacks and starts loading. Updates come back through
 * onMessagesUpdated, which pushes the current messages into the adapter.
 */
package inbox

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.BaseFragment
import app.ui.binding.ToolbarListBaseBinding
import adapters.StringCache
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.usescase.permissions.PendingPermissionsActivity

class InboxFragment : BaseFragment() {
    lateinit var binding: ToolbarListBaseBinding
    lateinit var viewModel: InboxViewModel
    private lateinit var copies: StringCache

    private fun openPendingPermissions() {
        val intent = Intent(requireActivity(), PendingPermissionsActivity::class.java)
        intent.putExtra("extra_back_to_home", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Must run after binding, viewModel and copies are assigned in onCreateView, since all three
     * are lateinit.
     */
    private fun setupRecycler() {
        binding.items  = viewModel
        binding.viewModel = copies
        binding.listener = this

        binding.recyclerView.adapter = InboxAdapter(requireContext(), viewModel)
        // Gives data binding the view's lifecycle, so observable values in the layout update only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun onMessageClicked(action: Int) {
        // Action codes come from the view model: 1 opens the alert screen, 3 the pending permissions
        when(action) {
            1 -> {
                (requireActivity() as MainActivity).goToStartAlertScreen(true)
            }
            3 -> {
                openPendingPermissions()
            }
        }
    }

    /**
     * Replaces the whole adapter list with the current messages and redraws every row. The adapter
     * is read back from the RecyclerView, so setupRecycler must have run first.
     */
    private fun onMessagesUpdated() {
        (binding.recyclerView.adapter as InboxAdapter).updateItems(viewModel.messages.value)
        (binding.recyclerView.adapter as InboxAdapter).notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_toolbar_list,
            container,
            false
        )

        viewModel = InboxViewModel.create(this)
        copies = StringCache.getInstance()
        setupRecycler()

        viewModel.setProgressListener(::setProgressVisible)

        viewModel.setMessageClickListener(::onMessageClicked)
        viewModel.setMessagesUpdatedListener(::onMessagesUpdated)
        // The listeners are registered before loading starts, so callbacks raised while loading
        // reach this fragment.
        viewModel.load()

        return binding.root
    }
}
