package adapters

import app.service.ApiService
import com.beltera.beltera.App

/** The app's service settings: the server's base URL and the key the PIN is hashed with. */
object AppConfig {
    /** The App's base-URL setting (string resource base_url); ends with '/'. */
    @JvmStatic
    fun baseUrl(): String = App.serviceConfig.baseUrl

    /** The service's web, opened after the PIN is created. */
    @JvmStatic
    fun getWebUrl(): String = baseUrl()

    /** The user's uuid, the key the PIN is hashed with. */
    @JvmStatic
    fun getUserId(): String = ApiService().getUserUuid(App.instance)
}
