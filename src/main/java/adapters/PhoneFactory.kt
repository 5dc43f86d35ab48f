package adapters

import com.beltera.domain.model.dto.Phone

/** Builds a Phone (no dial code) from the text a push payload carries; null for empty text. */
object PhoneFactory {
    @JvmStatic
    fun create(phone: String?): Phone? = if (phone.isNullOrEmpty() || phone == "null") null else Phone(null, phone)
}
