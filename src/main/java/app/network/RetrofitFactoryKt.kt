package app.network

import android.content.Context
import com.beltera.domain.model.dto.ServiceConfigObject
import retrofit2.Retrofit

/**
 * The Kotlin call form of [RetrofitFactory.getRetrofit]: authorized defaults to true, so callers
 * may name only configServiceObject (as ApiService does).
 */
fun RetrofitFactory.getRetrofit(
    context: Context,
    authorized: Boolean = true,
    configServiceObject: ServiceConfigObject
): Retrofit = getRetrofit(context, authorized, configServiceObject)
