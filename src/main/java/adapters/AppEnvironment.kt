package adapters

import app.service.ApiService
import com.beltera.beltera.App

/** The signed-in user's identity as stored on the device. */
object AppEnvironment {
    @JvmField
    val access = Access()

    /** The user's uuid. */
    @JvmStatic
    fun getId(): String = access.getUuid()

    class Access {
        fun getUuid(): String = ApiService().getUserUuid(App.instance)

        fun getToken(): String = ApiService().getUserToken(App.instance)
    }
}
