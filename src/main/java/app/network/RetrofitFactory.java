/*
 * Builds and caches one Retrofit client for the API. The first getRetrofit call assembles an
 * OkHttp client with a logging interceptor, a HeaderInterceptor built from the context, auth flag
 * and config, and fixed timeouts. For the release build type it also adds certificate pinning. It
 * then wires Gson conversion and RxJava 2 call adaptation to the configured base URL.
 */
package app.network;

import android.content.Context;
import android.net.Uri;

import app.interceptor.HeaderInterceptor;

import com.beltera.domain.model.dto.ServiceConfigObject;

import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {
    private Retrofit retrofit;

    /**
     * Pins the base URL's host to two SHA-256 key hashes, leaf and backup; OkHttp accepts a
     * connection when any pin matches, so either key alone is enough.
     */
    private final CertificatePinner buildCertificatePinner(ServiceConfigObject serviceConfigObject) {
        String host = Uri.parse(serviceConfigObject.getBaseUrl()).getHost();
        // A URL without a host gives null, and an empty string is used in its place.
        if (host == null) {
            host = "";
        }
        return new CertificatePinner.Builder().add(host, "sha256/" + serviceConfigObject.getCertPinLeaf()).add(host, "sha256/" + serviceConfigObject.getCertPinBackup()).build();
    }

    private final HttpLoggingInterceptor.Level resolveLogLevel() {
        // Compares the build-type string with release, ignoring case: a match gives NONE, so no
        // request or response content is logged, and anything else logs full bodies.
        return !StringsKt.equals("release", "release", false) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }

    public static Retrofit getRetrofitDefault$default(RetrofitFactory retrofitFactory, Context context, boolean authorized, ServiceConfigObject serviceConfigObject, int mask, Object obj) {
        // Bit 2 of mask sets authorized to true; with mask 0 the passed value is kept.
        if ((mask & 2) != 0) {
            authorized = true;
        }
        return retrofitFactory.getRetrofit(context, authorized, serviceConfigObject);
    }

    // Builds the Retrofit instance on first use and reuses it afterwards.
    public final Retrofit getRetrofit(Context context, boolean authorized, ServiceConfigObject serviceConfigObject) {
        // Once the client is built, later context, authorized and config arguments are ignored, so
        // the first call fixes all of them.
        if (this.retrofit == null) {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(resolveLogLevel());
            // Because it is added first, logging runs ahead of HeaderInterceptor among the
            // application interceptors.
            OkHttpClient.Builder withLogging = okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
            String apiKey = serviceConfigObject.getApiKey();
            OkHttpClient.Builder withHeaders = withLogging.addInterceptor(new HeaderInterceptor(context, authorized, apiKey, serviceConfigObject.getApp(), serviceConfigObject.getAppVersionName()));
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Reads and writes may stall for 60 seconds and connecting for 120; failed connections
            // are retried.
            OkHttpClient.Builder configured = withHeaders.readTimeout(60L, timeUnit).writeTimeout(60L, timeUnit).connectTimeout(120L, timeUnit).retryOnConnectionFailure(true);
            if (StringsKt.equals("release", "release", false)) {
                configured.certificatePinner(buildCertificatePinner(serviceConfigObject));
            }
            this.retrofit = new Retrofit.Builder().baseUrl(serviceConfigObject.getBaseUrl()).client(configured.build()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        }
        Retrofit current = this.retrofit;
        return current;
    }
}
