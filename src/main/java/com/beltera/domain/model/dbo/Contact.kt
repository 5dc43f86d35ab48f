package com.beltera.domain.model.dbo

import androidx.annotation.Keep

/**
 * A phone contact as read from the contacts provider: display name, number and whether the
 * user picked it in a selection list.
 */
@Keep
class Contact(contactName: String, phoneNumber: String?, var selected: Boolean = false) {
    val name: String = contactName
    var phone: String = phoneNumber ?: ""
}
