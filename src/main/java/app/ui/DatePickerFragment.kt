/*
 * Date picker dialog that opens on today's date and sends the chosen date to the listener passed
 * to the constructor.
 */
package app.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.util.Calendar

class DatePickerFragment(private val listener: DatePickerDialog.OnDateSetListener? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, process restore) without its listener: it closes, as a
        // date picked there would go nowhere.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): DatePickerDialog {
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no adjustment
        // is needed.
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        // The cast throws if the fragment is not attached to a FragmentActivity.
        val context = activity as FragmentActivity
        val dialog = DatePickerDialog(context, listener, year, month, day)
        // Clicks the picker's first touchable view right away; this throws
        // IndexOutOfBoundsException if the picker has no touchable views.
        val dateVew = dialog.datePicker.touchables[0] as View
        dateVew.performClick()
        return dialog
    }
}
