package adapters

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import base.BaseViewModel
import ui.dialog.ConfirmBottomSheetDialog

/**
 * Shows the app's confirm sheet (ConfirmBottomSheetDialog): a custom layout or the default one
 * with icon, title, message and up to two buttons.
 */
object DialogUtils {
    @JvmStatic
    @JvmOverloads
    fun showDialog(
        context: FragmentActivity,
        viewModel: BaseViewModel? = null,
        layoutResId: Int? = null,
        icon: Drawable? = null,
        title: String? = null,
        message: String? = null,
        positiveText: String? = null,
        negativeText: String? = null,
        extraText: String? = null,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        copies: StringCache? = null,
        cancelable: Boolean = false
    ): ConfirmBottomSheetDialog = ConfirmBottomSheetDialog(
        viewModel, layoutResId, icon, title, message, positiveText, negativeText,
        onPositive ?: {}, onNegative ?: {}, onDismiss ?: {}, copies, cancelable, extraText
    ).also { it.show(context.supportFragmentManager, ConfirmBottomSheetDialog::class.java.simpleName) }

    @JvmStatic
    @JvmOverloads
    fun showDialog(
        fragment: Fragment,
        icon: Drawable? = null,
        title: String? = null,
        message: String? = null,
        positiveText: String? = null,
        negativeText: String? = null,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null
    ): ConfirmBottomSheetDialog = showDialog(
        fragment.requireActivity(), null, null, icon, title, message, positiveText, negativeText,
        onPositive = onPositive, onNegative = onNegative
    )

    /** The sheet on a layout of its own; the negative button and hiding the sheet both dismiss. */
    @JvmStatic
    fun createConfirmDialog(
        fragment: Fragment,
        viewModel: BaseViewModel?,
        layoutResId: Int,
        dismiss: () -> Unit,
        accept: () -> Unit,
        copyUtils: StringCache?
    ): ConfirmBottomSheetDialog = ConfirmBottomSheetDialog(
        viewModel, layoutResId, null, null, null, null, null, accept, dismiss, dismiss, copyUtils, false, null
    ).also { it.show(fragment.parentFragmentManager, ConfirmBottomSheetDialog::class.java.simpleName) }
}
