/*
 * Builds Retrofit service proxies that share one base URL, one list of converter and call adapter
 * factories, and one OkHttp client builder. Auth interceptors are registered by name on that
 * builder, and createService builds a client and proxy from it. Authorizations must therefore be
 * added before a service is created. The base URL comes from a system property with a fixed
 * fallback.
 */
package cz.prinenix.api.bff_test_drive.v2.infrastructure

import com.squareup.moshi.Moshi
import cz.prinenix.api.bff_test_drive.v2.auth.HttpBearerAuth
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient(
    private var baseUrl: String = defaultBasePath,
    private val okHttpClientBuilder: OkHttpClient.Builder? = null,
    private val serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
    private val callFactory: Call.Factory? = null,
    private val callAdapterFactories: List<CallAdapter.Factory> = listOf(),
    private val converterFactories: List<Converter.Factory> = listOf(
        ScalarsConverterFactory.create(),
        MoshiConverterFactory.create(
            serializerBuilder.build()
        )
    )
) {
    companion object {
        @JvmStatic
        val baseUrlKey = "cz.prinenix.api.bff_test_drive.v2.baseUrl"

        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(baseUrlKey, "https://gateway.example")
        }
    }
    var logger: ((message: String) -> Unit)? = null
    init {
        // Retrofit rejects a base URL whose path does not end in a slash, so a value ending in
        // "v2" becomes "v2/".
        normalizeBaseUrl()
    }
    fun setLogger(logger: (message: String) -> Unit): ApiClient {
        this.logger = logger
        return this
    }
    private val apiAuthorizations = mutableMapOf<String, Interceptor>()
    fun addAuthorization(authName: String, authorization: Interceptor): ApiClient {
        // Duplicate names throw, so each name adds at most one interceptor.
        if (this.apiAuthorizations.containsKey(authName)) {
            throw RuntimeException("auth name $authName already in api authorizations")
        }
        this.apiAuthorizations[authName] = authorization
        // Resolving clientBuilder here mutates a caller-supplied builder when one was given, and
        // clients already built by createService do not get this interceptor.
        clientBuilder.addInterceptor(authorization)
        return this
    }
    fun setBearerToken(bearerToken: String): ApiClient {
        // Only the first HttpBearerAuth gets the token, and with none registered nothing happens.
        // Services created earlier still see the new token because their client holds the same
        // interceptor object.
        apiAuthorizations.values.runOnFirst<Interceptor, HttpBearerAuth>        { it.bearerToken = bearerToken }
        return this
    }
    private fun normalizeBaseUrl() {
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/"
        }
    }
    constructor(
        baseUrl: String = defaultBasePath,
        okHttpClientBuilder: OkHttpClient.Builder? = null,
        serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
        vararg authNames: String
    ) : this(baseUrl, okHttpClientBuilder, serializerBuilder) {
        // Only "bearerAuth" is recognised. Any other name throws, possibly after earlier names
        // were already registered.
        authNames.forEach { authName ->
            when(authName) {
                "bearerAuth" -> addAuthorization(authName, HttpBearerAuth("bearer"))
                else -> throw RuntimeException("auth name $authName not found in available auth names")
            }
        }
    }
    constructor(baseUrl: String = defaultBasePath, okHttpClientBuilder: OkHttpClient.Builder? = null, serializerBuilder: Moshi.Builder = Serializer.moshiBuilder, authName: String, bearerToken: String) : 
        this(baseUrl, okHttpClientBuilder, serializerBuilder, authName) {
        // Runs after the delegated constructor registered the interceptor, so the token has a
        // target.
        this.setBearerToken(bearerToken)
    }
    private val retrofitBuilder: Retrofit.Builder by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .apply {
                // Retrofit consults factories in list order, so with the defaults the scalars
                // converter handles String and primitive bodies before Moshi does.
                callAdapterFactories.forEach { addCallAdapterFactory(it) }
                converterFactories.forEach { addConverterFactory(it) }
            }
    }
    private val clientBuilder: OkHttpClient.Builder by lazy {
        okHttpClientBuilder ?: defaultClientBuilder
    }
    private val defaultClientBuilder: OkHttpClient.Builder by lazy {
        OkHttpClient()
            .newBuilder()
            .apply {
                // The logger property is read for each message, so a logger set later still
                // receives output, and a null logger drops it. Only the default builder gets this
                // interceptor.
                addInterceptor(
                    HttpLoggingInterceptor { message -> logger?.invoke(message) }
                        .apply { level = HttpLoggingInterceptor.Level.BODY }
                )
            }
    }
    fun <S : Any> createService(serviceClass: Class<S>): S {
        // A supplied callFactory takes precedence, so the client builder and its interceptors go
        // unused then. Otherwise each call builds a new OkHttpClient.
        val finalCallFactory = callFactory ?: clientBuilder.build()
        return retrofitBuilder.callFactory(
            finalCallFactory
        ).build().create(serviceClass)
    }
    // Invokes the callback on the first element that is a U, if there is one.
    private inline fun <T, reified U> Iterable<T>.runOnFirst(callback: (U) -> Unit) {
        for (element in this) {
            if (element is U) {
                callback(element)
                break
            }
        }
    }
}
