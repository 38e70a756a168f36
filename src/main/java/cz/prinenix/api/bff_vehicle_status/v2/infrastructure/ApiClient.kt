package cz.prinenix.api.bff_vehicle_status.v2.infrastructure

import com.squareup.moshi.Moshi
import cz.prinenix.api.bff_vehicle_status.v2.auth.HttpBearerAuth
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
 * Builds Retrofit services for this API; auth interceptors are added to the shared client builder
 * before any service is created.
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
    private val apiAuthorizations: MutableMap<String, Interceptor> = mutableMapOf()
    
    var logger: (String.() -> Unit)? = null

    /**
     * Only "bearerAuth" is accepted; any other name throws at construction.
     */
    constructor(
        baseUrl: String = defaultBasePath,
        okHttpClientBuilder: OkHttpClient.Builder? = null,
        serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
        authNames: Array<String>
    ) : this(baseUrl, okHttpClientBuilder, serializerBuilder) {
        authNames.forEach { authName ->
            when (authName) {
                "bearerAuth" -> addAuthorization(authName, HttpBearerAuth("bearer"))
                else -> throw RuntimeException("auth name $authName not found in available auth names")
            }
        }
    }

    constructor(
        baseUrl: String = defaultBasePath,
        okHttpClientBuilder: OkHttpClient.Builder? = null,
        serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
        authName: String,
        bearerToken: String
    ) : this(baseUrl, okHttpClientBuilder, serializerBuilder, arrayOf(authName)) {
        // Runs after the secondary constructor has registered the bearer interceptor, so the token
        // reaches it.
        setBearerToken(bearerToken)
    }

    fun setLogger(logger: String.() -> Unit): ApiClient {
        this.logger = logger
        return this
    }

    /**
     * Each auth name may be registered once; a second registration throws instead of stacking
     * interceptors.
     */
    fun addAuthorization(authName: String, authorization: Interceptor): ApiClient {
        if (apiAuthorizations.containsKey(authName)) {
            throw RuntimeException("auth name $authName already in api authorizations")
        }
        apiAuthorizations[authName] = authorization
        // Touching clientBuilder here resolves the lazy builder, so the logger-backed default is
        // created at this point when no builder was passed.
        clientBuilder.addInterceptor(authorization)
        return this
    }

    val defaultClientBuilder: OkHttpClient.Builder by lazy {
        OkHttpClient().newBuilder().apply {
            // The logger is read on every message, so a logger set later still receives output;
            // with no logger, messages are dropped.
            addInterceptor(HttpLoggingInterceptor { message -> logger?.invoke(message) }.apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
        }
    }

    val clientBuilder: OkHttpClient.Builder by lazy {
        okHttpClientBuilder ?: defaultClientBuilder
    }

    /**
     * Reads baseUrl lazily, after init has already appended the trailing slash.
     */
    val retrofitBuilder: Retrofit.Builder by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .apply {
                callAdapterFactories.forEach {
                    addCallAdapterFactory(it)
                }
                converterFactories.forEach {
                    addConverterFactory(it)
                }
            }
    }

    companion object {
        /** The base path read now from the system property (what [defaultBasePath] reads once). */
        @JvmStatic
        fun loadDefaultBasePath(): String = System.getProperties().getProperty(baseUrlKey, defaultBasePath)

        @JvmStatic
        val baseUrlKey: String = "cz.prinenix.api.bff_vehicle_status.v2.baseUrl"

        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(
                baseUrlKey,
                "https://api.dev.example"
            )
        }
    }

    fun <S> createService(serviceClass: Class<S>): S {
        // An explicit call factory wins; otherwise the client builder, with its interceptors,
        // backs each call.
        val callFactory: Call.Factory = this.callFactory ?: clientBuilder.build()
        return retrofitBuilder.callFactory(callFactory).build().create(serviceClass)
    }

    /**
     * Updates only the first HttpBearerAuth registered; with none registered this does nothing.
     */
    fun setBearerToken(bearerToken: String): ApiClient {
        apiAuthorizations.values.runOnFirst<Interceptor, HttpBearerAuth> {
            this.bearerToken = bearerToken
        }
        return this
    }

    private fun normalizeBaseUrl() {
        if (!baseUrl.endsWith("/"))
            baseUrl = "$baseUrl/"
    }

    // Runs the callback on the first element that is of type U
    private inline fun <T, reified U> Iterable<T>.runOnFirst(callback: U.() -> Unit) {
        for (element in this) {
            if (element is U) {
                callback.invoke(element)
                break
            }
        }
    }

    init {
        normalizeBaseUrl()
    }
}
