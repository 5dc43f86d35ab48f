package app.network;

import W9.g_2;
import W9.z_2;

import android.content.Context;
import android.net.Uri;

import app.interceptor.HeaderInterceptor;

import com.beltera.domain.model.dto.ServiceConfigObject;

import ja.a_2;

import na.t_2;

import java.util.concurrent.TimeUnit;

public final class RetrofitFactory {
    private t_2 retrofit;

    private final g_2 buildCertificatePinner(ServiceConfigObject serviceConfigObject) {
        String host = Uri.parse(serviceConfigObject.getBaseUrl()).getHost();
        if (host == null) {
            host = "";
        }
        // Two pins for the base URL host, leaf then backup, each prefixed "sha256/". A URL without
        // a host gives an empty host instead of null.
        return new g_2.a_2().a(host, "sha256/" + serviceConfigObject.getCertPinLeaf()).a(host, "sha256/" + serviceConfigObject.getCertPinBackup()).b();
    }

    private final a_2.a_3 resolveLogLevel() {
        return !L9.g_2.H("release", "release", false, 2, null) ? a_2.a_3.BODY : a_2.a_3.NONE;
    }

    public static t_2 getRetrofitDefault$default(RetrofitFactory retrofitFactory, Context context, boolean authorized, ServiceConfigObject serviceConfigObject, int mask, Object obj) {
        // Mask bit 2 means the caller left the flag out, so requests default to authorized.
        if ((mask & 2) != 0) {
            authorized = true;
        }
        return retrofitFactory.getRetrofit(context, authorized, serviceConfigObject);
    }

    // Builds the Retrofit instance on first use and reuses it afterwards.
    public final t_2 getRetrofit(Context context, boolean authorized, ServiceConfigObject serviceConfigObject) {
        // Only the first call's context, flag and config take effect; later calls return the
        // cached instance whatever arguments they pass.
        if (this.retrofit == null) {
            z_2.a_2 okHttpClientBuilder = new z_2.a_2();
            a_2 httpLoggingInterceptor = new a_2(null, 1, null);
            httpLoggingInterceptor.c(resolveLogLevel());
            z_2.a_2 withLogging = okHttpClientBuilder.a(httpLoggingInterceptor);
            String apiKey = serviceConfigObject.getApiKey();
            z_2.a_2 withHeaders = withLogging.a(new HeaderInterceptor(context, authorized, apiKey, serviceConfigObject.getApp(), serviceConfigObject.getAppVersionName()));
            TimeUnit timeUnit = TimeUnit.SECONDS;
            z_2.a_2 configured = withHeaders.I(60L, timeUnit).K(60L, timeUnit).d(120L, timeUnit).J(true);
            // Added only when this check holds, so otherwise no pins apply.
            if (L9.g_2.H("release", "release", false, 2, null)) {
                configured.c(buildCertificatePinner(serviceConfigObject));
            }
            this.retrofit = new t_2.b_2().d(serviceConfigObject.getBaseUrl()).g(configured.b()).a(oa.g_2.d()).b(pa.a_2.f()).e();
        }
        t_2 current = this.retrofit;
        return current;
    }
}
