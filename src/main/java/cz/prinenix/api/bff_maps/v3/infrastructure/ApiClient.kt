package cz.prinenix.api.bff_maps.v3.infrastructure

import com.squareup.moshi.Moshi
import cz.prinenix.api.bff_maps.v3.auth.HttpBearerAuth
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
 *
 * @param baseUrl The base URL.
 * @param okHttpClientBuilder For custom okhttp configuration.
 * @param serializerBuilder For custom Moshi configuration.
 * @param callFactory Factory for custom `okhttp3.Call` configuration.
 * @param callAdapterFactories The [CallAdapter.Factory] instances to use in the HTTP services.
 * @param converterFactories The [Converter.Factory] instances to use in the HTTP services.
 */
class ApiClient(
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
  private var baseUrl: String = baseUrl

  var logger: ((String) -> Unit)? = null

  init {
        normalizeBaseUrl()
  }

  /**
   * Constructor for a custom auth name.
   *
   * @param baseUrl The base URL.
   * @param okHttpClientBuilder Custom okhttp configuration if not null.
   * @param serializerBuilder Custom Moshi configuration.
   * @param authNames Custom authentication names.
   */
  constructor(
    baseUrl: String = defaultBasePath,
    okHttpClientBuilder: OkHttpClient.Builder? = null,
    serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
    vararg authNames: String
  ) : this(baseUrl, okHttpClientBuilder, serializerBuilder) {
    // Every name must be known; an unknown name throws and leaves no client.
    authNames.forEach { authName ->
      when(authName) {
                "bearerAuth" -> addAuthorization(authName, HttpBearerAuth("bearer"))
                else -> throw RuntimeException("auth name $authName not found in available auth names")
      }
    }
  }

  /**
   * Constructor for a custom auth name.
   *
   * @param baseUrl The base URL.
   * @param okHttpClientBuilder Custom okhttp configuration if not null.
   * @param serializerBuilder Custom Moshi configuration.
   * @param authName Custom authentication name.
   * @param bearerToken the bearer token for "bearerAuth" if the "bearerAuth" is required
   */
  @Suppress("UNUSED")
  constructor(
    baseUrl: String = defaultBasePath,
    okHttpClientBuilder: OkHttpClient.Builder? = null,
    serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
    authName: String,
    bearerToken: String
    ) : this(baseUrl, okHttpClientBuilder, serializerBuilder, *arrayOf(authName)) {
      // Runs after the delegated constructor has registered the bearer interceptor, which it needs
      // to find.
      setBearerToken(bearerToken)
  }

  /**
   * Sets a logger for the ApiClient to use for logging API requests and responses.
   *
   * @param logger The logger to use for logging API requests and responses.
   * @return An instance of ApiClient with the specified logger set.
   */
  fun setLogger(logger: (String) -> Unit): ApiClient {
    this.logger = logger
    return this
  }

  private fun normalizeBaseUrl() {
    baseUrl = if(!baseUrl.endsWith("/")) "$baseUrl/" else baseUrl
  }

  /**
   * Calls the callback on the first element of type U and stops; later matches are ignored.
   */
  private inline fun <T, reified U> Iterable<T>.runOnFirst(callback: U.() -> Unit) {
    for (element in this) {
      if (element is U) {
        element.callback()
        break
      }
    }
  }

  /**
   * Resolved once on first use, so interceptors added later go to the same builder the service
   * client is built from.
   */
  val clientBuilder: OkHttpClient.Builder by lazy {
    okHttpClientBuilder ?: defaultClientBuilder
  }

  val defaultClientBuilder: OkHttpClient.Builder by lazy {
    // Only the default builder logs; a supplied okHttpClientBuilder gets no logging layer.
    OkHttpClient().newBuilder().apply {
      // Add request/response logging layer for default OkHttp client
      addInterceptor(HttpLoggingInterceptor { message -> this@ApiClient.logger?.invoke(message) }
          .apply { level = HttpLoggingInterceptor.Level.BODY })
    }
  }

  /**
   * Built once from the normalized base URL, so later changes to baseUrl are not seen.
   */
  val retrofitBuilder: Retrofit.Builder by lazy {
    Retrofit.Builder().apply {
      baseUrl(baseUrl)
      callAdapterFactories.forEach { it ->
        addCallAdapterFactory(it)
      }
      converterFactories.forEach { it ->
        addConverterFactory(it)
      }
    }
  }

  private val apiAuthorizations: MutableMap<String, Interceptor> = mutableMapOf()

  /**
   * Adds an authorization to be used by the client
   * @param authName Authentication name
   * @param authorization Authentication
   * @return ApiClient
   */
  fun addAuthorization(authName: String, authorization: Interceptor): ApiClient {
    // Each auth name may be registered only once; a repeat throws instead of stacking a second
    // interceptor.
    if (apiAuthorizations.containsKey(authName)) {
      throw RuntimeException("auth name $authName already in api authorizations")
    }
    apiAuthorizations[authName] = authorization
    // The interceptor is added to the builder immediately, so it only affects services created
    // after this call.
    clientBuilder.addInterceptor(authorization)
    return this
  }

  fun setBearerToken(bearerToken: String): ApiClient {
    // Only the first HttpBearerAuth registered gets the token; with none registered this does
    // nothing.
    apiAuthorizations.values.runOnFirst<Interceptor, HttpBearerAuth> {
      this.bearerToken = bearerToken
    }
    return this
  }

   /**
   * Create an implementation of the API endpoints defined by the [serviceClass] interface.
   *
   * @param serviceClass a service interface.
   * @return a service interface instantiation.
   */
  fun <S : Any> createService(serviceClass: Class<S>): S {
    // A supplied callFactory replaces the OkHttp client entirely, and with it the auth
    // interceptors.
    val realCallFactory = callFactory ?: clientBuilder.build()

    return retrofitBuilder.callFactory(realCallFactory).build().create(serviceClass)
  }

  companion object {
    @JvmStatic
    val baseUrlKey: String = "cz.prinenix.api.bff_maps.v3.baseUrl"

    /**
     * Get base url
     *
     * @return base url
     */
    @JvmStatic
    val defaultBasePath: String by lazy {
      // The system property named by baseUrlKey overrides the default, read once on first access.
      System.getProperties().getProperty(baseUrlKey, "https://backend.example")
    }
  }
}
