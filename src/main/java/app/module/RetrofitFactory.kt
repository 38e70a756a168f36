/*
 * Builds the app's Retrofit instance from services resolved out of the locator, so a Context and
 * HttpStorage must already be registered. HttpStorage supplies the preference files for the cookie
 * and consent interceptors and the cache directory. The OkHttp client gets application and network
 * interceptors, timeouts and a disk cache. The Retrofit then gets the result call adapter and a
 * file converter ahead of the JSON converter.
 */
package app.module

import android.content.Context
import app.mlb.dispatch.DispatchFunction
import app.network.result.FileConverterFactory
import app.network.result.ResultCallAdapterFactory
import app.registry.ServiceLocator
import app.sdk.ConsentCallback
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.registry.ScopeResolver
import mapping.BundleMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Cache

internal class RetrofitFactory(
    private val baseUrl: String,

    private val cacheFactory: DispatchFunction,
    private val localeProvider: () -> Locale,

    private val cookieSupplier: ConsentCallback,
    private val consentSupplier: ConsentCallback,
) : (ServiceLocator) -> Retrofit {
    // HTTP logging and the debug interceptors stay switched off.
    private val loggingEnabled = false
    private val brand = "acme"

    override fun invoke(serviceLocator: ServiceLocator): Retrofit = serviceLocator.run {
        // Both casts throw ClassCastException if the locator is not a ScopeResolver or resolves to
        // another type.
        val context = (this as ScopeResolver).resolve(Context::class) as Context
        val storage = (this as ScopeResolver).resolve(HttpStorage::class) as HttpStorage

        val cache = storage.cacheDir

        val cacheEvent = EventData(0, cacheFactory)
        val consentInterceptor = ConsentInterceptor(
            storage.consentPrefs,
            cookieSupplier,
            consentSupplier,
        )
        val headerInterceptor = CarStatus(storage.cookiePrefs)

        // Application interceptors run in the order added, before the cache; network interceptors
        // run after it and are skipped when a response comes from the cache.
        val interceptors = OkHttpClient.Builder()

        interceptors.addInterceptor(KeyStatus())
        interceptors.addNetworkInterceptor(headerInterceptor)

        if (loggingEnabled) {
            interceptors.addInterceptor(
                HttpLoggingInterceptor(BundleMapper(10)).apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                }
            )
            interceptors.addInterceptor(
                HttpLoggingInterceptor(BundleMapper(9)).apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
            )
        }
        interceptors.addInterceptor(cacheEvent)

        if (loggingEnabled) {
            interceptors.addNetworkInterceptor(DebugInterceptor(0))
            interceptors.addInterceptor(DebugInterceptor(3))
        }
        // This network interceptor runs before consentInterceptor, because network interceptors
        // are called in the order they were added.
        interceptors.addNetworkInterceptor(EventData(1, BrandHeaders(localeProvider)))

        interceptors.addNetworkInterceptor(consentInterceptor)

        interceptors.connectTimeout(20, TimeUnit.SECONDS)
        interceptors.writeTimeout(20, TimeUnit.SECONDS)
        interceptors.readTimeout(50, TimeUnit.SECONDS)
        // The HTTP cache is the directory wiped by startupJobs, so cached responses do not survive
        // that cleanup. The size limit is 10 MiB.
        interceptors.cache(Cache(cache, 10L * 1024 * 1024))

        // A new client is built on each invoke, with its own connection pool.
        val client = interceptors.build()

        retrofit2.Retrofit.Builder()
            .run {
                baseUrl(baseUrl)
                client(client)
                addCallAdapterFactory(ResultCallAdapterFactory())
                // Converter factories are tried in the order added, so the file converter, writing
                // under filesDir/pdf, sees each type before the JSON converter.
                addConverterFactory(FileConverterFactory(File(context.filesDir, "pdf/")))
                addConverterFactory(
                    Font.asConverterFactory("application/json".toMediaType())
                )
            }.build()
    }
}
