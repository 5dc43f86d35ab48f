package app.interceptor

import android.content.Context
import app.service.ApiService
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every backend request carries: the API key, the app and its version, and,
 * for authorized requests with a stored session token, "Authorization: Bearer <token>". Uploads
 * are built unauthorized (RetrofitFactory with authorized = false) and go without the token.
 */
class HeaderInterceptor(
    private val context: Context,
    private val authorized: Boolean,
    private val apiKey: String,
    private val app: String,
    private val appVersionName: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("apiKey", apiKey)
            .header("app", app)
            .header("appVersionName", appVersionName)
        if (authorized) {
            val token = ApiService().getUserToken(context)
            if (token.isNotEmpty()) {
                builder.header("Authorization", "Bearer $token")
            }
        }
        return chain.proceed(builder.build())
    }
}
