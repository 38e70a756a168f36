package cz.prinenix.api.bff.v1.infrastructure

import com.squareup.moshi.Moshi
import cz.prinenix.api.bff.v1.auth.HttpBearerAuth
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds Retrofit services that share one OkHttp client builder, converter list and set of auth
 * interceptors.
 */
class ApiClient(
    private var baseUrl: String = defaultBasePath,
    private val okHttpClientBuilder: OkHttpClient.Builder? = null,
    private val serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
    private val callFactory: Call.Factory? = null,
    private val callAdapterFactories: List<CallAdapter.Factory> = listOf(),
    private val converterFactories: List<Converter.Factory> = listOf(
        ScalarsConverterFactory.create(),
        MoshiConverterFactory.create(serializerBuilder.build())
    )
) {
    private var logger: ((String) -> Unit)? = null

    companion object {
        @JvmStatic
        val baseUrlKey = "cz.prinenix.api.bff.v1.baseUrl"

        @JvmStatic
        val defaultBasePath: String by lazy {
            // A JVM system property under baseUrlKey overrides the default, and it is read once,
            // on first access.
            System.getProperties().getProperty(baseUrlKey, "https://mobile-api.example")
        }
    }

    fun setLogger(logger: ((String) -> Unit)?) {
        this.logger = logger
    }

    fun getLogger(): ((String) -> Unit)? {
        return logger
    }

    /**
     * Same as the other setLogger but returns this for chaining; a lambda argument selects this
     * overload.
     */
    fun setLogger(logger: (String) -> Unit): ApiClient {
        this.logger = logger
        return this
    }

    private val apiAuthorizations = mutableMapOf<String, Interceptor>()

    /**
     * Built lazily, so baseUrl is read after init has added the trailing slash.
     */
    val retrofitBuilder: Retrofit.Builder by lazy {
        Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .apply {
                callAdapterFactories.forEach { callAdapterFactory ->
                    addCallAdapterFactory(callAdapterFactory)
                }

                converterFactories.forEach { converterFactory ->
                    addConverterFactory(converterFactory)
                }
            }
    }

    val clientBuilder: OkHttpClient.Builder by lazy {
        // A caller-supplied builder is used as is, so it gets no logging interceptor; auth
        // interceptors are added to whichever builder wins.
        okHttpClientBuilder ?: defaultClientBuilder
    }

    val defaultClientBuilder: OkHttpClient.Builder by lazy {
        OkHttpClient()
            .newBuilder()
            .apply {
                // Perform logging by default.
                val logging = HttpLoggingInterceptor { s -> logger?.invoke(s) }
                // BODY level logs headers too, so Authorization values reach the logger.
                logging.setLevel(HttpLoggingInterceptor.Level.BODY)
                addInterceptor(logging)
            }
    }

    /**
     * Constructor for a single auth name.
     *
     * If okHttpClientBuilder is null, the default OkHttpClient.Builder is used.
     *
     * @param baseUrl The target service's base URL
     * @param okHttpClientBuilder An instance of the OkHttpClient.Builder if you wish to customize it, or null to use a default one.
     * @param serializerBuilder An instance of the moshi serializer builder if you wish to customize it.
     * @param authName An authentication name to use
     * @param bearerToken An initial bearer token
     */
    constructor(
        baseUrl: String = defaultBasePath,
        okHttpClientBuilder: OkHttpClient.Builder? = null,
        serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
        authName: String,
        bearerToken: String
    ) : this(
        baseUrl,
        okHttpClientBuilder,
        serializerBuilder,
        arrayOf(authName)
    ) {
        // Runs after the auth names are registered, so the new HttpBearerAuth receives the token.
        setBearerToken(bearerToken)
    }

    /**
     * Constructor for a list of authentication names.
     *
     * If okHttpClientBuilder is null, the default OkHttpClient.Builder is used.
     *
     * @param baseUrl The target service's base URL
     * @param okHttpClientBuilder An instance of the OkHttpClient.Builder if you wish to customize it, or null to use a default one.
     * @param serializerBuilder An instance of the moshi serializer builder if you wish to customize it.
     * @param authNames An array of authentication names to use
     */
    constructor(
        baseUrl: String = defaultBasePath,
        okHttpClientBuilder: OkHttpClient.Builder? = null,
        serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
        authNames: Array<String>
    ) : this(baseUrl, okHttpClientBuilder, serializerBuilder) {
        for (authName in authNames) {
            // Only "bearerAuth" is known; any other name throws, and the names before it stay
            // registered.
            when(authName) {
                "bearerAuth" -> addAuthorization(authName, HttpBearerAuth("bearer", ""))
                else -> throw RuntimeException("auth name $authName not found in available auth names")
            }
        }
    }

    init {
        normalizeBaseUrl()
    }

    private fun normalizeBaseUrl() {
        if (!baseUrl.endsWith("/")) baseUrl += "/"
    }

    // Runs the callback on the first element that is of type U
    private inline fun <T, reified U> Iterable<T>.runOnFirst(callback: U.() -> Unit) {
        for (element in this) {
            if (element is U) {
                callback(element)
                break
            }
        }
    }

    /**
     * Adds an authorization to be used by the client
     *
     * @param authName The authentication name of the authorization.
     * @param authorization The authorization to be added
     *
     * @return The current API client with the new authorization applied
     */
    fun addAuthorization(authName: String, authorization: Interceptor): ApiClient {
        // Names must be unique; adding one twice throws rather than stacking a second interceptor.
        if (apiAuthorizations.containsKey(authName)) {
            throw RuntimeException("auth name $authName already in api authorizations")
        }
        apiAuthorizations[authName] = authorization
        // Interceptors added after createService do not reach services already built, because each
        // build copies the builder.
        clientBuilder.addInterceptor(authorization)
        return this
    }

    /**
     * Creates a service out of the current API client
     *
     * @param serviceClass The Java Interface to use as a service
     *
     * @return The service interface with the [ApiClient] implementation
     */
    public fun <S> createService(serviceClass: Class<S>): S {
        // A supplied callFactory bypasses the client builder, so the logging and auth interceptors
        // are not used.
        val call = callFactory ?: clientBuilder.build()

        // The shared Retrofit builder is modified in place, so the last call factory set applies
        // to later builds too.
        val adapter = retrofitBuilder.apply {
            callFactory(call)
        }.build()

        return adapter.create(serviceClass)
    }

    /**
     * Helper method to configure the bearer token of the first found bearer authorization.
     *
     * @param bearerToken The bearer token
     *
     * @return The [ApiClient] object with the bearer token applied if applicable
     */
    fun setBearerToken(bearerToken: String): ApiClient {
        // Only the first HttpBearerAuth in map iteration order is updated; with none registered
        // the call does nothing.
        for (apiAuthorization in apiAuthorizations.values) {
            if (apiAuthorization is HttpBearerAuth) {
                apiAuthorization.bearerToken = bearerToken
                break
            }
        }
        return this
    }
}
