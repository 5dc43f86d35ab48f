package sheets

import adapters.StringCache
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.ButtonPanelBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.BaseActivity
import com.beltera.beltera.R
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel

/**
 * Bottom sheet that asks the user to confirm starting the sentinel flow.
 *
 * - On the positive button: triggers the flow via the ViewModel.
 * - On the negative button: dismisses the dialog.
 */
class AlertDetailSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. The click listeners rely on it being set before any button can be
     * tapped.
     */
    lateinit var viewModel: AlertDetailViewModel

    /** View binding instance for accessing the bottom sheet UI elements. */
    private var _binding: ButtonPanelBinding? = null
    private val binding get() = checkNotNull(_binding)
    private lateinit var copies: StringCache
    /**
     * Inflates the layout for this bottom sheet, obtains the ViewModel from the
     * hosting activity and binds the string provider.
     *
     * @return root view of the bottom sheet
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ButtonPanelBinding.inflate(inflater, container, false)
        // Throws ClassCastException if the host activity is not a BaseActivity, so this sheet must be shown
        // from that activity.
        viewModel = AlertDetailViewModel.fromActivity(
            requireActivity() as BaseActivity
        )
        copies = StringCache.getInstance()
        binding.strings = copies
        return binding.root
    }

    /** Clears view binding to prevent leaks when the view is destroyed. */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView(). Using binding afterwards fails the checkNotNull instead of
        // reaching a destroyed view.
        _binding = null
    }

    /**
     * Sets the bottom sheet height to 60% of the screen height and expands it.
     */
    override fun onStart() {
        super.onStart()
        // If dialog is null, no height or state is applied.
        dialog?.let { dialog ->
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            // Fixed height of 0.6 of the screen, truncated by toInt. A 2400 px screen gives 1440.
            bottomSheet.layoutParams.height = (requireContext().resources.displayMetrics.heightPixels * 0.6).toInt()
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Sets up button click listeners:
     *
     * - Positive: starts the sentinel flow through the ViewModel.
     * - Negative: closes the bottom sheet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.positiveButton.setOnClickListener {
            // The sheet is not dismissed here and stays open after the flow starts.
            viewModel.startSentinelFlow()
        }

        binding.negativeButton.setOnClickListener {
            dismiss() // Directly dismisses the dialog
        }
    }

    /**
     * Makes the dialog's background fully transparent once it is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { dialogInterface ->
                val sheet =
                    (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // Safe call: if the container is not found, the default background remains.
                sheet?.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
