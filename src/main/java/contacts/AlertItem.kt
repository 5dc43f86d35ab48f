package contacts

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.beltera.domain.model.dbo.Contact

/**
 * Lets the user pick one of the numbers of a contact that has several; the pick goes to the
 * handler, which closes the dialog.
 */
class AlertItem : DialogFragment() {
    private var handler: ContactHandler? = null
    private var contacts: List<Contact> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, process restore): the handler and the numbers that its host
        // set are gone, so it closes instead of showing an empty list.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val labels = contacts.map { "${it.name}  ${it.phone}" }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setItems(labels) { _, which -> handler?.onContactSelected(contacts[which]) }
            .create()
    }

    companion object SelectContactsDialogCompanion {
        fun newInstance(handler: ContactHandler, contacts: List<Contact>): AlertItem =
            AlertItem().apply {
                this.handler = handler
                this.contacts = contacts
            }
    }
}
