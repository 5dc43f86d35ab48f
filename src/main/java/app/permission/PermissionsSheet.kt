/*
 * Shows a bottom sheet with an alert card whose button runs a stored accept callback and then
 * dismisses the sheet. onCreateDialog makes the sheet container transparent once shown, and
 * onCreateView inflates the card with the string cache. onStart gives the sheet a first height of
 * 60% of the screen. onViewCreated wires the button and adds a one-shot layout listener. After the
 * first layout pass, that listener resizes the sheet to the card's measured height, capped at 90%
 * of the screen, and locks it expanded.
 */
package app.permission

import adapters.StringCache
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.ui.binding.AlertCardBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet whose binding is set in onCreateView and cleared in onDestroyView; reading binding outside
 * that window throws.
 */
class PermissionsSheet: BottomSheetDialogFragment() {

    private var _binding: AlertCardBinding? = null
    private val binding: AlertCardBinding get() = _binding!!
    /**
     * Stays null unless newInstance or setOnAcceptClick sets it; the accept button then only
     * dismisses the sheet.
     */
    private var onAcceptClick: (() -> Unit)? = null
    private lateinit var copies: StringCache

    companion object {
        /**
         * Builds a sheet with the callback already attached; the caller still has to show it.
         */
        fun newInstance(
            permissions: List<*>,
            onAcceptClick: () -> Unit,
        ): PermissionsSheet = PermissionsSheet().apply {
            setOnAcceptClick(onAcceptClick)
        }

        /**
         * A null callback is skipped, but dismiss() still runs.
         */
        private fun PermissionsSheet.onAcceptClicked(view: View) {
            onAcceptClick?.invoke()
            dismiss()
        }

        /**
         * Measures the card unconstrained and caps its height at 90% of the screen: on a 2000 px
         * screen a 2100 px card gets 1800, and a 900 px card keeps 900. The same value becomes
         * both the layout height and the peek height, and with skipCollapsed set and dragging off,
         * the sheet stays expanded. The dialog must be a BottomSheetDialog; without a
         * design_bottom_sheet view nothing changes.
         */
        private fun PermissionsSheet.expandSheet(dialog: DialogInterface?) {
            val sheet = (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
            val behavior = BottomSheetBehavior.from(sheet)
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val height = minOf(binding.root.measuredHeight, (resources.displayMetrics.heightPixels * 0.9).toInt())
            val params = sheet.layoutParams
            params.height = height
            sheet.layoutParams = params
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = height
            behavior.skipCollapsed = true
            behavior.isDraggable = false
        }

        /**
         * Resizes at once when the dialog is already visible, otherwise waits for it to be shown;
         * does nothing when the fragment has no dialog.
         */
        private fun PermissionsSheet.onLayoutReady() {
            val shown = dialog ?: return
            if (shown.isShowing) {
                expandSheet(shown)
            } else {
                shown.setOnShowListener {
                    expandSheet(it)
                }
            }
        }

        private fun DialogInterface?.clearBackground() {
            (this as BottomSheetDialog)
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }

        fun PermissionsSheet.setOnAcceptClick(callback: () -> Unit) {
            onAcceptClick = callback
        }

        /**
         * Removes itself before acting, since expandSheet changes the sheet's height and so
         * triggers another layout pass that would otherwise call it again.
         */
        class SheetLayoutListener(
            private val view: View,
            private val sheet: PermissionsSheet,
        ): ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                sheet.onLayoutReady()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, process restore) without its accept action: it closes, so
        // that the host shows a new sheet that has it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AlertCardBinding.inflate(inflater, container, false)
        copies = StringCache.getInstance()
        binding.setResolver(copies)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Sets a first height of 60% of the screen (1200 px on a 2000 px screen), which the layout
     * listener later replaces with the measured card height.
     */
    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val height = (requireContext().resources.displayMetrics.heightPixels * 0.6).toInt()
            bottomSheet.layoutParams.height = height
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listener = SheetLayoutListener(view, this)
        binding.actionButton.setOnClickListener { view -> onAcceptClicked(view) }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
        setOnShowListener { it.clearBackground() }
    }


}
