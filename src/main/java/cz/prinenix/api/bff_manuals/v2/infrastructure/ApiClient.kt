/*
 * Builds Retrofit services for the manuals API on top of an OkHttp client. The constructors
 * normalise the base URL and register auth interceptors by name. createService then builds the
 * client and Retrofit instance, so interceptors and the bearer token must be set up before the
 * client is built. setBearerToken can still change the token afterwards, because the interceptor
 * reads it on each request.
 */
package cz.prinenix.api.bff_manuals.v2.infrastructure

import com.squareup.moshi.Moshi

import cz.prinenix.api.bff_manuals.v2.auth.HttpBearerAuth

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
 * Converters are tried in list order, so with the default list the scalars converter handles plain
 * String bodies before Moshi.
 */
class ApiClient(
    private var baseUrl: String = defaultBasePath,
    private val okHttpClientBuilder: OkHttpClient.Builder? = null,
    private val serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
    private val callFactory: Call.Factory? = null,
    private val callAdapterFactories: List<CallAdapter.Factory> = emptyList(),
    private val converterFactories: List<Converter.Factory> = listOf(
        ScalarsConverterFactory.create(),
        MoshiConverterFactory.create(serializerBuilder.build())
    ),
) {
    /**
     * Runs before any Retrofit builder is created, so Retrofit only ever sees a base URL that ends
     * in a slash.
     */
    init {
        normalizeBaseUrl()
    }

    /**
     * Keyed by auth name so the same name cannot be registered twice.
     */
    private val apiAuthorizations:
            MutableMap<String, Interceptor> =
        mutableMapOf()

    /**
     * Maps each auth name to an interceptor; "bearerAuth" is the only known name, and any other
     * name throws RuntimeException.
     */
    constructor(
        baseUrl: String = defaultBasePath,
        okHttpClientBuilder: OkHttpClient.Builder? = null,
        serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
        vararg authNames: String,
    ) : this(baseUrl, okHttpClientBuilder, serializerBuilder) {
        for (authName in authNames) {
            val auth = when (authName) {
                "bearerAuth" -> HttpBearerAuth("bearer")
                else -> throw RuntimeException("auth name $authName not found in available auth names")
            }
            addAuthorization(authName, auth)
        }
    }

    /**
     * Registers one auth name and then sets its token, so the token reaches the bearer interceptor
     * just created.
     */
    constructor(
        baseUrl: String = defaultBasePath,
        okHttpClientBuilder: OkHttpClient.Builder? = null,
        serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
        authName: String,
        bearerToken: String,
    ) : this(baseUrl, okHttpClientBuilder, serializerBuilder, authName) {
        setBearerToken(bearerToken)
    }
    /**
     * Receives each line that the default client's logging interceptor emits; while it is null
     * those lines are dropped.
     */
    var logger: ((String) -> Unit)? = null

    fun setLogger(logger: (String) -> Unit): ApiClient {
        this.logger = logger
        return this
    }

    /**
     * Created once and reused by every createService call, so each call resets its call factory
     * before building.
     */
    private val retrofitBuilder: Retrofit.Builder by lazy {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)

        for (factory in callAdapterFactories) {
            builder.addCallAdapterFactory(factory)
        }
        for (factory in converterFactories) {
            builder.addConverterFactory(factory)
        }

        builder
    }

    /**
     * A builder passed in by the caller is used and changed in place: auth interceptors are added
     * to it.
     */
    private val clientBuilder: OkHttpClient.Builder by lazy {
        okHttpClientBuilder ?: defaultClientBuilder
    }

    /**
     * Logs whole request and response bodies, including headers, through logger; used only when no
     * builder was supplied.
     */
    private val defaultClientBuilder: OkHttpClient.Builder by lazy {
        val builder = OkHttpClient().newBuilder()
        builder.addInterceptor(
            HttpLoggingInterceptor { message -> logger?.invoke(message) }.apply {
                level = HttpLoggingInterceptor.Level.BODY
            },
        )

        builder
    }

    /**
     * Throws RuntimeException on a duplicate name. The interceptor only reaches clients built
     * after this call, so register auths before createService.
     */
    fun addAuthorization(authName: String, authorization: Interceptor) =
        this.apply {
            if (apiAuthorizations.containsKey(authName)) {
                throw RuntimeException("auth name $authName already in api authorizations")
            }
            apiAuthorizations[authName] = authorization
            clientBuilder.addInterceptor(authorization)
        }

    /**
     * When a callFactory was given it is used as is, so the interceptors on clientBuilder, auth
     * included, are not used.
     */
    fun <S> createService(serviceClass: Class<S>): S {
        val call = callFactory ?: clientBuilder.build()

        retrofitBuilder.callFactory(call)
        val retrofit = retrofitBuilder.build()
        return retrofit.create(serviceClass)
    }

    /**
     * Sets the token only on the first HttpBearerAuth found; when none is registered the call does
     * nothing.
     */
    fun setBearerToken(bearerToken: String): ApiClient {
        for (auth in apiAuthorizations.values) {
            if (auth is HttpBearerAuth) {
                auth.bearerToken = bearerToken
                break
            }
        }

        return this
    }

    private fun normalizeBaseUrl() {
        if (!this.baseUrl.endsWith("/")) {
            this.baseUrl = this.baseUrl + "/"
        }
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
     * defaultBasePath is read once from the system property named by baseUrlKey, with a built-in
     * URL used when the property is unset.
     */
    companion object {
        @JvmStatic
        val baseUrlKey = "cz.prinenix.api.bff_manuals.v2.baseUrl"

        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(
                baseUrlKey,
                """https://api.example"""
            )
        }
    }
}
