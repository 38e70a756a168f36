package cz.prinenix.api.bff_widgets.v2.infrastructure

import com.squareup.moshi.Moshi
import cz.prinenix.api.bff_widgets.v2.auth.HttpBearerAuth
import media.B_2
import media.C_2
import media.i_2
import media.x_2
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import vv.a_2
import vv.c_2

class ApiClient
@JvmOverloads constructor(
    baseUrl: String = defaultBasePath,
    private val okHttpClientBuilder: B_2? = null,
    private val serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
    private val callFactory: i_2? = null,
    private val callAdapterFactories: List<CallAdapter.Factory> = emptyList(),
    private val converterFactories: List<Converter.Factory> = listOf(
        ScalarsConverterFactory.c(),
        MoshiConverterFactory.c(Moshi(serializerBuilder))
    )
) {
    private var baseUrl: String = baseUrl
    private val apiAuthorizations: MutableMap<String, x_2> = mutableMapOf()
    // This is built lazily on the first createService call, so it sees the base URL after the init
    // block has normalised it.
    private val retrofitBuilder: Retrofit.Builder by lazy {
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.c(baseUrl)
        callAdapterFactories.forEach { retrofitBuilder.a(it) }
        converterFactories.forEach { retrofitBuilder.b(it) }
        retrofitBuilder
    }
    // When a builder is supplied, the default logging interceptor is not added.
    private val clientBuilder: B_2 by lazy {
        okHttpClientBuilder ?: defaultClientBuilder
    }
    private val defaultClientBuilder: B_2 by lazy {
        val okClientBuilder = C_2().a()
        // The logger is read for each message, so a logger set after construction still receives
        // output.
        val loggingInterceptor = c_2 { message -> logger?.invoke(message) }
        loggingInterceptor.b = a_2.BODY
        okClientBuilder.a(loggingInterceptor)
        okClientBuilder
    }

    init {
        normalizeBaseUrl()
    }

    constructor(
        baseUrl: String = defaultBasePath,
        okHttpClientBuilder: B_2? = null,
        serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
        authNames: Array<String>
    ) : this(baseUrl, okHttpClientBuilder, serializerBuilder) {
        // Only "bearerAuth" is recognised. Any other name throws, even after earlier names were
        // registered.
        for (authName in authNames) {
            when (authName) {
                "bearerAuth" -> addAuthorization(authName, HttpBearerAuth("bearer"))
                else -> throw RuntimeException("auth name ${authName} not found in available auth names")
            }
        }
    }

    constructor(
        baseUrl: String = defaultBasePath,
        okHttpClientBuilder: B_2? = null,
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

    // A duplicate name throws. The interceptor goes onto the shared client builder, so only
    // services created after this call carry it.
    fun addAuthorization(authName: String, authorization: x_2): ApiClient {
        if (apiAuthorizations.containsKey(authName)) {
            throw RuntimeException("auth name $authName already in api authorizations")
        }
        apiAuthorizations[authName] = authorization
        clientBuilder.a(authorization)
        return this
    }

    fun <S> createService(serviceClass: Class<S>): S {
        // Each call builds a new client from the current builder state, unless a call factory was
        // supplied.
        val callFactory = this.callFactory ?: C_2(clientBuilder)
        retrofitBuilder.a = callFactory
        return retrofitBuilder.d().b(serviceClass)
    }

    // Only the first HttpBearerAuth registered is updated. If there is none, nothing happens.
    fun setBearerToken(bearerToken: String): ApiClient {
        apiAuthorizations.values.runOnFirst<x_2, HttpBearerAuth> { this.bearerToken = bearerToken }
        return this
    }

    private fun normalizeBaseUrl() {
        if (!baseUrl.endsWith("/")) baseUrl = "$baseUrl/"
    }

    // Runs the callback on the first element that is of type U
    private inline fun <T, reified U> Iterable<T>.runOnFirst(callback: U.() -> Unit) {
        for (element in this) {
            if (element is U) {
                element.callback()
                break
            }
        }
    }

    companion object {
        @JvmStatic
        val baseUrlKey: String = "cz.prinenix.api.bff_widgets.v2.baseUrl"

        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(baseUrlKey, "https://backend.example")
        }
    }
}
