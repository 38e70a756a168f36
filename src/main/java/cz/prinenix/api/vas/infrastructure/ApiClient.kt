/*
 * Builds Retrofit service proxies from a base URL, converter and call adapter factories, and an
 * OkHttp client builder that collects named authorization interceptors. addAuthorization adds to
 * that builder. Each createService call then builds a fresh client and Retrofit instance from the
 * builder's current state, so authorizations must be added before creating the services that need
 * them.
 */
package cz.prinenix.api.vas.infrastructure

import com.squareup.moshi.Moshi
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
 * Passing converterFactories replaces the default scalars-then-Moshi pair, and serializerBuilder
 * then has no effect here.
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
    companion object {
        /** The base path read now from the system property (what [defaultBasePath] reads once). */
        @JvmStatic
        fun readDefaultBasePath(): String = System.getProperties().getProperty(baseUrlKey, defaultBasePath)

        /**
         * Set this property before defaultBasePath is first read, because that value is cached.
         */
        @JvmStatic
        val baseUrlKey: String = "cz.prinenix.api.vas.baseUrl"

        /**
         * @suppress
         */
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(baseUrlKey, "https://vehicle-activation.example")
        }
    }

    /**
     * The default logging interceptor reads this at each message, so it can be set later; null
     * drops messages.
     */
    var logger: ((String) -> Unit)? = null
    private val apiAuthorizations: MutableMap<String, Interceptor> = mutableMapOf()

    init {
        if (!baseUrl.endsWith("/")) {
            baseUrl = "$baseUrl/"
        }
    }

    fun setLogger(logger: ((String) -> Unit)): ApiClient = apply {
            this.logger = logger
        }

    private inline fun <T, reified U> Iterable<T>.runOnFirst(callback: U.() -> Unit) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            val first = iterator.next()
            if (first is U) {
                first.callback()
            }
        }
    }

    /**
     * A repeated name throws and adds nothing. With a caller-supplied builder, the interceptor is
     * added to that builder itself.
     */
    fun addAuthorization(authName: String, authorization: Interceptor) = apply {
        if (authName !in apiAuthorizations) {
            apiAuthorizations[authName] = authorization
            clientBuilder.addInterceptor(authorization)
        }
        else{
            throw RuntimeException("auth name $authName already in api authorizations")
        }
    }

    /**
     * Creates the given service on a new Retrofit instance. Without a call factory,
     * the client builder with all added authorizations is used.
     */
    fun <S> createService(serviceClass: Class<S>): S {
        // A supplied call factory bypasses clientBuilder, so authorizations and logging then do
        // not apply.
        val retrofit = this.retrofitBuilder.callFactory(callFactory ?: this.clientBuilder.build()).build()
        return retrofit.create(serviceClass)
    }

    private val retrofitBuilder: Retrofit.Builder by lazy {
        val retrofitBuilder = Retrofit
            .Builder()
            .baseUrl(baseUrl)
        for (factory in callAdapterFactories) {
            retrofitBuilder.addCallAdapterFactory(factory)
        }
        for (factory in converterFactories) {
            retrofitBuilder.addConverterFactory(factory)
        }
        retrofitBuilder
    }

    /**
     * A caller's builder is used as given, without the logging interceptor.
     */
    private val clientBuilder: OkHttpClient.Builder by lazy {
        okHttpClientBuilder ?: defaultClientBuilder
    }

    private val defaultClientBuilder: OkHttpClient.Builder by lazy {
        OkHttpClient()
            .newBuilder()
            .addInterceptor(
                HttpLoggingInterceptor { message -> logger?.invoke(message) }.apply {
                    // BODY level logs the headers and bodies of requests and responses.
                    level = HttpLoggingInterceptor.Level.BODY
                })
    }
}
