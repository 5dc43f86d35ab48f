package contacts

import com.beltera.domain.model.dbo.Contact

/**
 * Told which of a contact's phone numbers the user picked.
 */
interface ContactHandler {
    fun onContactSelected(contact: Contact)

    /** The row binding's name for the same tap. */
    fun onContactClick(contact: Contact) = onContactSelected(contact)
}
