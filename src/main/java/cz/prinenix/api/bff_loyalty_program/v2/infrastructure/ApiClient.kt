/*
 * Builds Retrofit service proxies over an OkHttp client that uses scalar and Moshi converters.
 * Authorization interceptors come from the secondary constructors or addAuthorization. They are
 * stored by name and added to one shared OkHttp builder. createService then either builds a client
 * from that builder or uses a supplied call factory, and binds it to the reused Retrofit builder.
 * Authorization setup therefore has to happen before the services that need it are created.
 */
package cz.prinenix.api.bff_loyalty_program.v2.infrastructure

import com.squareup.moshi.Moshi
import cz.prinenix.api.bff_loyalty_program.v2.auth.HttpBearerAuth
import okhttp3.OkHttpClient
import okhttp3.Call
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import okhttp3.logging.HttpLoggingInterceptor

class ApiClient(private var baseUrl: String = defaultBasePath, private val okHttpClientBuilder: OkHttpClient.Builder? = null, private val serializerBuilder: Moshi.Builder = Serializer.moshiBuilder, private val callFactory: Call.Factory? = null, private val callAdapterFactories: List<retrofit2.CallAdapter.Factory> = listOf(), private val converterFactories: List<Converter.Factory> = listOf(ScalarsConverterFactory.create(), MoshiConverterFactory.create(serializerBuilder.build()))) {

    companion object {
        @JvmStatic
        val baseUrlKey = "cz.prinenix.api.bff_loyalty_program.v2.baseUrl"

        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(baseUrlKey, "https://api.dev.example")
        }
    }

    var logger: ((String) -> Unit)? = null

    fun setLogger(logger: (String) -> Unit): ApiClient {
        this.logger = logger
        return this
    }

    private val apiAuthorizations = mutableMapOf<String, okhttp3.Interceptor>()
    /**
     * Lazy, so it reads baseUrl only after init has normalized it. Every createService call reuses
     * the same builder.
     */
    private val retrofitBuilder by lazy {
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)

        callAdapterFactories.forEach { callAdapterFactory ->
            builder.addCallAdapterFactory(callAdapterFactory)
        }

        converterFactories.forEach { converterFactory ->
            builder.addConverterFactory(converterFactory)
        }

        builder
    }
    /**
     * A builder supplied by the caller replaces the default one entirely, so that client gets no
     * logging interceptor.
     */
    private val clientBuilder by lazy {
        okHttpClientBuilder ?: defaultClientBuilder
    }
    private val defaultClientBuilder by lazy {
        val builder = OkHttpClient().newBuilder()

        // The lambda reads logger on each message, so setLogger still takes effect after
        // construction. With no logger set, messages are dropped.
        @Suppress("DEPRECATION") val loggingInterceptor = HttpLoggingInterceptor(
            logger = { message -> logger?.invoke(message) }
        )
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(loggingInterceptor)

        builder
    }

    init {
        normalizeBaseUrl()
    }

    constructor(
            baseUrl: String = defaultBasePath,
            okHttpClientBuilder: OkHttpClient.Builder? = null,
            serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
            authNames: kotlin.Array<kotlin.String>) : this(
        baseUrl,
        okHttpClientBuilder,
        serializerBuilder
    ) {

        // bearerAuth is the only known name and any other name throws. Its interceptor starts with
        // an empty token and adds no header until setBearerToken is called.
        authNames.forEach { authName ->
            val auth = when (authName) {
                "bearerAuth" -> HttpBearerAuth("bearer")
                else -> throw RuntimeException("auth name $authName not found in available auth names")
            }
            addAuthorization(authName, auth)
        }
    }

    constructor(
        baseUrl: String = defaultBasePath,
        okHttpClientBuilder: OkHttpClient.Builder? = null,
        serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
        authName: String,
        bearerToken: String) : this(
        baseUrl,
        okHttpClientBuilder,
        serializerBuilder,
        arrayOf(authName)
    ) {

        setBearerToken(bearerToken)
    }

    private fun normalizeBaseUrl() {
        if (!baseUrl.endsWith("/")) baseUrl = baseUrl + "/"
    }

    // Runs the callback on the first element that is of type U.
    private inline fun <T, reified U> Iterable<T>.runOnFirst(callback: U.() -> Unit) {
        for (element in this) {
            if (element is U) {
                callback.invoke(element)
                break
            }
        }
    }

    /**
     * A duplicate name throws. The interceptor goes onto clientBuilder, so it reaches only
     * services created afterwards, and none at all when a callFactory was given.
     */
    fun addAuthorization(authName: kotlin.String, authorization: okhttp3.Interceptor): ApiClient {
        if (apiAuthorizations.containsKey(authName)) {
            throw RuntimeException("auth name $authName already in api authorizations")
        }
        apiAuthorizations[authName] = authorization
        clientBuilder.addInterceptor(authorization)
        return this
    }

    fun <S> createService(serviceClass: Class<S>): S {
        // A supplied callFactory takes precedence; otherwise each call builds a new client from
        // clientBuilder with its current interceptors.
        val usedRetrofitCallFactory = callFactory
            ?: clientBuilder.build()
        return retrofitBuilder.callFactory(usedRetrofitCallFactory).build().create(serviceClass)
    }

    fun setBearerToken(bearerToken: String): ApiClient {
        // Changes only the first HttpBearerAuth found and does nothing when none is registered.
        // Clients that are already built see the new token, because they share the same
        // interceptor object.
        apiAuthorizations.values.firstOrNull { it is HttpBearerAuth }?.let { (it as HttpBearerAuth).bearerToken = bearerToken }
        return this
    }
}
