/*
 * Shows a bottom sheet dialog with an optional icon, title, HTML description and up to two
 * buttons. newInstance puts the texts and image resource into the fragment arguments and keeps the
 * click callbacks as fields. onCreateView inflates the binding, onViewCreated reads the arguments
 * back to fill or hide the views, and onStart sizes and expands the sheet. A button click runs its
 * callback, if one was given, and then dismisses the sheet. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package adapters

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.ActionButtonsBaseBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InfoBottomSheet : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so requireBinding must be called only
     * inside that window.
     */
    private var binding: ActionButtonsBaseBinding? = null

    private var positiveListener: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null

    companion object {

        /**
         * A null title, positive or negative text hides the matching view, and an imageRes of 0
         * leaves the icon unset. The texts and the image go into the arguments Bundle so they stay
         * with the fragment.
         */
        fun newInstance(imageRes: Int,
                        title: String?,
                        description: String?,
                        positive: String?,
                        negative: String?,
                        positiveListener: (() -> Unit)? = null,
                        negativeListener: (() -> Unit)? = null): InfoBottomSheet {
            return InfoBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("arg_image_res", imageRes)
                    putString("arg_title", title)
                    putString("arg_description", description)
                    putString("arg_positive_text", positive)
                    putString("arg_negative_text", negative)
                }
                // Listeners are held only on this instance, not in the arguments. A fragment the
                // system recreates has none, so it closes (onCreate).
                this.positiveListener = positiveListener
                this.negativeListener = negativeListener
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state means the system is restoring this fragment rather than showing
        // it for the first time.
        if (savedInstanceState != null) dismiss()
    }

    private fun requireBinding(): ActionButtonsBaseBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = ActionButtonsBaseBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed; requireBinding cannot
        // be used again until the next onCreateView.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            // The height follows the content, while the peek height below sets how much shows when
            // the sheet is collapsed.
            sheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            val screenPercentage = 0.9 // 90%
            val screenHeight = requireContext().resources.displayMetrics.heightPixels
            // For example, a screen 2000 pixels high gives a peek height of 1800.
            val targetHeight = (screenHeight * screenPercentage).toInt()

            val behavior = BottomSheetBehavior.from<FrameLayout>(sheet)
            behavior.peekHeight = targetHeight
            // Opening expanded shows all of the content at once instead of stopping at the peek
            // height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Allow drag / collapse / close
            behavior.isHideable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give an image of 0, which skips setting the icon, and an empty
        // description for Html.fromHtml.
        val imageRes = arguments?.getInt("arg_image_res") ?: 0
        val title = arguments?.getString("arg_title")
        val description = arguments?.getString("arg_description") ?: ""
        val positive = arguments?.getString("arg_positive_text")
        val negative = arguments?.getString("arg_negative_text")

        // firstButton carries the positive text and secondButton the negative one, and each is
        // hidden when its text is null; secondLabel holds the title.
        if (positive == null)
            requireBinding().firstButton.visibility = android.view.View.GONE
        if (negative == null)
            requireBinding().secondButton.visibility = android.view.View.GONE
        if (title == null)
            requireBinding().secondLabel.visibility = android.view.View.GONE
        if (imageRes != 0)
            requireBinding().iconView.setImageResource(imageRes)
        requireBinding().secondLabel.text = title
        requireBinding().firstLabel.text = Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)
        requireBinding().firstButton.text = positive
        requireBinding().secondButton.text = negative

        // The callback runs before the dismiss, and a button with no callback still closes the
        // sheet.
        requireBinding().firstButton.setOnClickListener {
            positiveListener?.invoke()
            dismiss()
        }
        requireBinding().secondButton.setOnClickListener {
            negativeListener?.invoke()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Runs when the dialog appears; clearing the container color leaves only the inflated
        // layout's own background to draw the sheet.
        dialog.setOnShowListener { dialog ->
            // Remove background drawable
            val sheet = (dialog as BottomSheetDialog)
                .findViewById<FrameLayout>(R.id.design_bottom_sheet)
            sheet?.setBackgroundColor(Color.TRANSPARENT)
        }

        return dialog
    }

}
