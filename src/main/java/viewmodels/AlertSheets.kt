package viewmodels

import adapters.StringCache
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.beltera.beltera.BR
import com.beltera.beltera.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows [layout] in a bottom sheet (for [viewModel]), its texts translated by [copies]. The view with id
 * actionButton runs [buttonClick], the one with id dismissButton runs [dismissClick]; both close
 * the sheet, and so does dismissing it any other way (which also runs [dismissClick]).
 */
fun Fragment.showAlertDialog(
    viewModel: Any,
    @LayoutRes layout: Int,
    buttonClick: () -> Unit,
    dismissClick: () -> Unit = {},
    copies: StringCache
): BottomSheetDialog {
    val sheet = BottomSheetDialog(requireContext())
    val binding: ViewDataBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(requireContext()), layout, null, false)
    val root: View = binding?.root ?: LayoutInflater.from(requireContext()).inflate(layout, null)
    binding?.setVariable(BR.copy, copies)
    binding?.lifecycleOwner = this
    var clicked = false
    root.findViewById<View>(R.id.actionButton)?.setOnClickListener {
        clicked = true
        buttonClick()
        sheet.dismiss()
    }
    root.findViewById<View>(R.id.dismissButton)?.setOnClickListener { sheet.dismiss() }
    sheet.setOnDismissListener { if (!clicked) dismissClick() }
    sheet.setContentView(root)
    sheet.show()
    return sheet
}
