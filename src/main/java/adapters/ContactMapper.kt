package adapters

import com.beltera.domain.model.dbo.Contact
import com.beltera.domain.model.dto.TrustPhone

/** A picked phone contact as a trusted phone to add (no server id yet). */
object ContactMapper {
    @JvmStatic
    fun toTrustPhone(contact: Contact): TrustPhone = TrustPhone(null, contact.name, contact.phone)
}
