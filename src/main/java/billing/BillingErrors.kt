package billing

import com.beltera.domain.model.dto.ErrorBody
import com.google.gson.Gson
import retrofit2.HttpException

/**
 * The user-facing text of a refused premium request: the message of the server's error body
 * ({"status": …, "message": …}). A failure that is not an HTTP error gives its own message; a body
 * that holds no message gives null.
 */
object BillingErrors {
    fun message(e: Throwable): String? {
        val body = (e as? HttpException)?.response()?.errorBody() ?: return e.message
        // peek reads the body without consuming it, so each call (log, then dialog) sees it whole.
        val json = body.source().peek().readUtf8()
        return try {
            Gson().fromJson(json, ErrorBody::class.java)?.message
        } catch (parseError: RuntimeException) {
            null
        }
    }
}
