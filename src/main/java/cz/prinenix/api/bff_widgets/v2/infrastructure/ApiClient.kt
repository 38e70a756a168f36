/*
 * Builds Retrofit services against one base URL, using an OkHttp client builder that carries a
 * body-level logging interceptor unless the caller supplies a builder. Auth interceptors are
 * stored by name and added to that same builder, and setBearerToken updates the first
 * HttpBearerAuth among them. The Retrofit and client builders are created lazily and then reused,
 * and each createService call builds a new client from the builder's state at that moment.
 * Authorizations should therefore be added before services are created, while token changes reach
 * existing services through the shared interceptor instance.
 */
package cz.prinenix.api.bff_widgets.v2.infrastructure

import com.squareup.moshi.Moshi
import cz.prinenix.api.bff_widgets.v2.auth.HttpBearerAuth
import okhttp3.OkHttpClient
import okhttp3.Call
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import okhttp3.logging.HttpLoggingInterceptor

class ApiClient
@JvmOverloads constructor(
    baseUrl: String = defaultBasePath,
    private val okHttpClientBuilder: OkHttpClient.Builder? = null,
    private val serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
    private val callFactory: Call.Factory? = null,
    private val callAdapterFactories: List<CallAdapter.Factory> = emptyList(),
    private val converterFactories: List<Converter.Factory> = listOf(
        ScalarsConverterFactory.create(),
        MoshiConverterFactory.create(serializerBuilder.build())
    )
) {
    // Mutable so that init can append a trailing slash; retrofitBuilder reads it lazily, after
    // init has run.
    private var baseUrl: String = baseUrl
    // Keys are auth names, and each name can be registered only once.
    private val apiAuthorizations: MutableMap<String, Interceptor> = mutableMapOf()
    val retrofitBuilder: Retrofit.Builder by lazy {
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(this.baseUrl)
        callAdapterFactories.forEach { retrofitBuilder.addCallAdapterFactory(it) }
        converterFactories.forEach { retrofitBuilder.addConverterFactory(it) }
        retrofitBuilder
    }
    // A builder passed in by the caller is used and changed in place, because addAuthorization
    // adds interceptors to it.
    val clientBuilder: OkHttpClient.Builder by lazy {
        okHttpClientBuilder ?: defaultClientBuilder
    }
    val defaultClientBuilder: OkHttpClient.Builder by lazy {
        val okClientBuilder = OkHttpClient().newBuilder()
        // The logger is read on each message, so one set after construction still receives output;
        // with no logger, messages are dropped.
        val loggingInterceptor = HttpLoggingInterceptor { message -> logger?.invoke(message) }
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        okClientBuilder.addInterceptor(loggingInterceptor)
        okClientBuilder
    }

    init {
        normalizeBaseUrl()
    }

    // Adds one interceptor per listed name, and only "bearerAuth" is known. Any other name throws,
    // and a repeated name throws from addAuthorization. The HttpBearerAuth starts with an empty
    // token, so it adds no header until setBearerToken is called.
    constructor(
        baseUrl: String = defaultBasePath,
        okHttpClientBuilder: OkHttpClient.Builder? = null,
        serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
        authNames: Array<String>
    ) : this(baseUrl, okHttpClientBuilder, serializerBuilder) {
        for (authName in authNames) {
            when (authName) {
                "bearerAuth" -> addAuthorization(authName, HttpBearerAuth("bearer"))
                else -> throw RuntimeException("auth name ${authName} not found in available auth names")
            }
        }
    }

    // Combines registering a single auth name with setting its token; only "bearerAuth" gets past
    // the delegated constructor, which throws for other names.
    constructor(
        baseUrl: String = defaultBasePath,
        okHttpClientBuilder: OkHttpClient.Builder? = null,
        serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
        authName: String,
        bearerToken: String
    ) : this(baseUrl, okHttpClientBuilder, serializerBuilder, arrayOf(authName)) {
        setBearerToken(bearerToken)
    }

    var logger: ((String) -> Unit)? = null

    fun setLogger(logger: (String) -> Unit): ApiClient = apply {
        this.logger = logger
    }

    fun addAuthorization(authName: String, authorization: Interceptor): ApiClient {
        if (apiAuthorizations.containsKey(authName)) {
            throw RuntimeException("auth name $authName already in api authorizations")
        }
        apiAuthorizations[authName] = authorization
        // Only clients built after this call include the new interceptor, because createService
        // builds each client from the current builder state.
        clientBuilder.addInterceptor(authorization)
        return this
    }

    // Unless a callFactory was given, each call builds a fresh OkHttpClient and sets it on the one
    // shared Retrofit builder before creating the service.
    fun <S> createService(serviceClass: Class<S>): S {
        val callFactory = this.callFactory ?: clientBuilder.build()
        retrofitBuilder.callFactory(callFactory)
        return retrofitBuilder.build().create(serviceClass)
    }

    // Updates the first HttpBearerAuth in registration order (mutableMapOf keeps insertion order),
    // and services that already use that instance send the new token. If no such interceptor
    // exists, nothing happens.
    fun setBearerToken(bearerToken: String): ApiClient {
        apiAuthorizations.values.runOnFirst<Interceptor, HttpBearerAuth>
 { this.bearerToken = bearerToken }
        return this
    }

    private fun normalizeBaseUrl() {
        if (!baseUrl.endsWith("/")) baseUrl = "$baseUrl/"
    }

    // Runs the callback on the first element that is of type U
    private inline fun <T, reified U> Iterable<T>.runOnFirst(callback: U.() -> Unit) {
        // Stops at the first match, so later elements of type U are left unchanged.
        for (element in this) {
            if (element is U) {
                element.callback()
                break
            }
        }
    }

    // baseUrlKey names a system property that overrides the built-in base path.
    companion object {
        /** The base path read now from the system property (what [defaultBasePath] reads once). */
        @JvmStatic
        fun defaultBasePath(): String = System.getProperties().getProperty(baseUrlKey, defaultBasePath)

        @JvmStatic
        val baseUrlKey: String = "cz.prinenix.api.bff_widgets.v2.baseUrl"

        /**
         * Every constructor uses this as its default baseUrl; it falls back to the built-in URL
         * when the property is unset.
         */
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(baseUrlKey, "https://backend.example")
        }
    }
}
