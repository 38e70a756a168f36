package cz.prinenix.api.bff_maps.v2.infrastructure

import com.squareup.moshi.Moshi
import cz.prinenix.api.bff_maps.v2.auth.HttpBearerAuth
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
 * This is a convenience class that holds various configurations, including an OkHttpClient.Builder
 * and a Moshi.Builder, and creates the service interfaces.
 */
class ApiClient(
    private var baseUrl: String = defaultBasePath,
    private val okHttpClientBuilder: OkHttpClient.Builder? = null,
    private val serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
    private val callFactory: Call.Factory? = null,
    private val callAdapterFactories: List<CallAdapter.Factory> = listOf(),
    private val converterFactories: List<Converter.Factory> = listOf(
        ScalarsConverterFactory.create(),
        MoshiConverterFactory.create(serializerBuilder.build()),
    ),
) {

    /**
     * Built once, on the first createService call; init has already normalized baseUrl by then, so
     * the trailing slash is present.
     */
    val retrofitBuilder: Retrofit.Builder by lazy {
        val builder = Retrofit.Builder()

        builder.baseUrl(baseUrl)
        callAdapterFactories.forEach { builder.addCallAdapterFactory(it) }
        converterFactories.forEach { builder.addConverterFactory(it) }

        builder
    }

    /**
     * A builder passed in by the caller is used as is, so interceptors added later
     * (authorizations) are appended to the caller's own builder.
     */
    val clientBuilder: OkHttpClient.Builder by lazy {
        okHttpClientBuilder ?: defaultClientBuilder
    }

    /**
     * Logs full bodies, but only through logger; while logger is null nothing is printed. The
     * logger is read per message, so withLogger still takes effect after this builder exists.
     */
    val defaultClientBuilder: OkHttpClient.Builder by lazy {
        val builder = OkHttpClient().newBuilder()

        val loggingInterceptor = HttpLoggingInterceptor { message -> logger?.invoke(message) }
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(loggingInterceptor)

        builder
    }

    var logger: ((String) -> Unit)? = null

    /**
     * Keyed by auth name; each name may be registered once only.
     */
    private val apiAuthorizations: MutableMap<String, Interceptor> = mutableMapOf()

    init {
        normalizeBaseUrl()
    }

    /**
     * Constructor for an array of auth names.
     * @param baseUrl is the base URL of the API
     * @param okHttpClientBuilder a factory for initializing the HTTP client builder. If null, the constructor
     * uses an instance of the default HTTP client builder.
     * @param serializerBuilder is a factory for initializing the Moshi.Builder, which
     * enables the conversion of JSON objects to strings and strings to JSON objects. If omitted, the
     * constructor uses the default serializer builder.
     * @param authNames an array of authentication names
     * @throws java.lang.RuntimeException if auth name is not found in the available auth names.
     */
    constructor(
        baseUrl: String = defaultBasePath,
        okHttpClientBuilder: OkHttpClient.Builder? = null,
        serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
        authNames: Array<String>,
    ) : this(baseUrl, okHttpClientBuilder, serializerBuilder) {
        // Only "bearerAuth" is known; any other name throws, leaving earlier names in the array
        // already registered.
        for (authName in authNames) {
            when (authName) {
                "bearerAuth" -> addAuthorization(authName, HttpBearerAuth("bearer"))
                else -> throw RuntimeException("auth name $authName not found in available auth names")
            }
        }
    }

    /**
     * Constructor for a single auth name.
     * @param baseUrl is the base URL of the API
     * @param okHttpClientBuilder a factory for initializing the HTTP client builder. If null, the constructor
     * uses an instance of the default HTTP client builder.
     * @param serializerBuilder is a factory for initializing the Moshi.Builder, which
     * enables the conversion of JSON objects to strings and strings to JSON objects. If omitted, the
     * constructor uses the default serializer builder.
     * @param authName an authentication name
     * @param bearerToken an authentication bearerToken
     * @throws java.lang.RuntimeException auth name is not found in the available auth names.
     */
    constructor(
        baseUrl: String = defaultBasePath,
        okHttpClientBuilder: OkHttpClient.Builder? = null,
        serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
        authName: String,
        bearerToken: String,
    ) : this(baseUrl, okHttpClientBuilder, serializerBuilder, arrayOf(authName)) {
        // The token goes to the first HttpBearerAuth registered; an unknown authName has already
        // thrown before this point.
        setBearerToken(bearerToken)
    }

    fun withLogger(logger: (String) -> Unit): ApiClient {
        this.logger = logger
        return this
    }

    /**
     * Runs the callback on the first element that is of type [U].
     */
    private inline fun <T, reified U> Iterable<T>.runOnFirst(callback: U.() -> Unit) {
        for (element in this) {
            if (element is U) {
                callback.invoke(element)
                break
            }
        }
    }

    /**
     * Must run before createService, since building the client copies its interceptors; services
     * created earlier do not see authorizations added afterwards.
     */
    fun addAuthorization(authName: String, authorization: Interceptor): ApiClient {
        if (apiAuthorizations.containsKey(authName)) {
            throw RuntimeException("auth name $authName already in api authorizations")
        }
        apiAuthorizations[authName] = authorization
        clientBuilder.addInterceptor(authorization)
        return this
    }

    companion object {
        @JvmStatic
        val baseUrlKey = "cz.prinenix.api.bff_maps.v2.baseUrl"

        @JvmStatic
        val defaultBasePath: String by lazy {
            // Resolved once per process; a system property set after first access is ignored.
            System.getProperties().getProperty(baseUrlKey, "https://backend.example")
        }
    }

    /**
     * Creates the service interface.
     * @param serviceClass an interface representing the service
     * @param <S> Type.
     * @return an instance of the service interface.
     */
    fun <S> createService(serviceClass: Class<S>): S {
        // A supplied callFactory replaces clientBuilder entirely, so neither logging nor
        // authorization interceptors apply to it.
        val usedCallFactory = callFactory ?: clientBuilder.build()
        with(retrofitBuilder) {
            callFactory(usedCallFactory)
            return build().create(serviceClass)
        }
    }

    /**
     * Sets the bearer token on the first bearer authorization found.
     * @param bearerToken the bearer token.
     * @return ApiClient.
     */
    fun setBearerToken(bearerToken: String): ApiClient {
        // No-op when no bearer authorization is registered. Existing services pick up the new
        // token, because the same interceptor instance reads it on every request.
        val bearerAuth: Interceptor? = apiAuthorizations.values.find { it is HttpBearerAuth }

        with(bearerAuth as? HttpBearerAuth) { this?.bearerToken = bearerToken }

        return this
    }

    /**
     * Normalize the base URL to ensure it ends with a "/".
     */
    private fun normalizeBaseUrl() {
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/"
        }
    }
}
