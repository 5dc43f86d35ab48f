package sheets

import adapters.StringCache
import android.app.Dialog
import android.content.Context.MODE_PRIVATE
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.ConfirmBinding
import com.beltera.beltera.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet offering a "don't show again" choice.
 *
 * The dialog offers two actions:
 * - **First button:** dismisses the dialog.
 * - **Second button:** sets the `pref_dont_show_again` preference to `true` and closes the dialog.
 */
class DontShowAgainSheet : BottomSheetDialogFragment() {


    private var _binding: ConfirmBinding? = null
    /**
     * Valid only between onCreateView and X0. Any access outside that span fails the checkNotNull
     * with IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var copies: StringCache

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ConfirmBinding.inflate(inflater, container, false)
        copies = StringCache.getInstance()
        binding.setViewModel(copies)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView(), so later use of binding throws instead of touching a stale
        // view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // If dialog is null, the sheet keeps its default sizing.
        dialog?.let { dialog ->
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                // 0.6 of the screen height in pixels, truncated by toInt. A 2000 px screen gives
                // 1200.
                peekHeight = ((resources.displayMetrics.heightPixels * 0.6).toInt())
            }
        }
    }

    /**
     * Configures button listeners.
     *
     * - **First button** closes the dialog.
     * - **Second button** sets `pref_dont_show_again` to `true` in the private
     *   "prefs" shared preferences and closes the dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstButton.setOnClickListener {
            dismiss()
        }
        binding.secondButton.setOnClickListener {
            // apply() updates the in-memory value at once and writes to disk in the background.
            // Readers must use the same "prefs" file and key.
            with(requireContext().getSharedPreferences("prefs", MODE_PRIVATE).edit()) {
                putBoolean("pref_dont_show_again", true)
                apply()
            }
            // Closes only after the preference is queued, so the choice is recorded even though
            // the sheet goes away at once.
            dismiss()
        }
    }

    /**
     * Makes the sheet's background transparent once the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { dialogInterface ->
                val sheet =
                    (dialogInterface as BottomSheetDialog)
                        .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // findViewById may return null, and then the background is left as is.
                sheet?.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

}
