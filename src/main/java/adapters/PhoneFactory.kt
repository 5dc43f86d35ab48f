package adapters

import com.beltera.domain.model.dto.Phone
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Reads the Phone (dial code and number) a push payload carries in its additional data (JSON);
 * null when there is none or it is not such an object.
 */
object PhoneFactory {
    @JvmStatic
    fun create(json: String?): Phone? =
        try {
            Gson().fromJson(json, Phone::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
}
