package adapters

import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.beltera.R

/** The app's service settings: the server's base URL and the key the PIN is hashed with. */
object AppConfig {
    /** The App's base-URL setting (string resource base_url); ends with '/'. */
    @JvmStatic
    fun baseUrl(): String = App.instance.getString(R.string.base_url)

    /** The service's web, opened after the PIN is created. */
    @JvmStatic
    fun getWebUrl(): String = baseUrl()

    /** The user's uuid, the key the PIN is hashed with. */
    @JvmStatic
    fun getUserId(): String = ApiService().getUserUuid(App.instance)
}
