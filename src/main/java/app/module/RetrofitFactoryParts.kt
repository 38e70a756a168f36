package app.module

import android.content.SharedPreferences
import android.net.TrafficStats
import androidx.core.content.edit
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/*
 * The interceptors and the JSON format that RetrofitFactory builds the multicharge SDK's client with, under the
 * names it gives them.
 */

/** The debug interceptors (mode 0 asks the server for debug log entries; any mode past 2 passes requests on). */
typealias DebugInterceptor = ConfigurableInterceptor

/** The JSON format of the SDK's converter: the network module's (fields a model does not declare are skipped). */
internal val Font: Json get() = appJsonFormat

/**
 * Sets headers on every request: [headers] writes them into the request's builder (kind 1: the brand and device
 * headers of [BrandHeaders]; kind 0: the client's own headers, from the function the SDK is set up with).
 */
internal class EventData(private val kind: Int, private val headers: Function1<*, *>) : Interceptor {
    @Suppress("UNCHECKED_CAST")
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        (headers as (Request.Builder) -> Any?).invoke(builder)
        return chain.proceed(builder.build())
    }
}

/**
 * The session cookie of the SDK's backend, kept in [cookiePrefs] ("cookie-header"): sent as the Cookie header when
 * one is stored, and replaced by the cookies a response sets.
 */
internal class CarStatus(private val cookiePrefs: SharedPreferences) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val cookie = cookiePrefs.getString("Cookie", null)
        val request = if (cookie != null) chain.request().newBuilder().header("Cookie", cookie).build() else chain.request()
        val response = chain.proceed(request)
        val cookies = response.headers("Set-Cookie").map { it.substringBefore(';') }
        if (cookies.isNotEmpty()) {
            cookiePrefs.edit(commit = true) { putString("Cookie", cookies.joinToString("; ")) }
        }
        return response
    }
}

/**
 * Tags the thread's network traffic before the request goes out, as the app's other client does
 * (ConfigurableInterceptor mode 2; assumption: the first application interceptor of the SDK's client is that tag).
 */
internal class KeyStatus : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        TrafficStats.setThreadStatsTag(1000)
        return chain.proceed(chain.request())
    }
}
