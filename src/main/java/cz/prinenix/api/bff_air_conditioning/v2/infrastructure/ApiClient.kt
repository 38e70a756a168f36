/*
 * Builds Retrofit service proxies that share one base URL, one converter and call adapter list,
 * and one OkHttp client builder. Auth interceptors are kept by name in apiAuthorizations and added
 * straight to that builder, so they must be added before createService. Unless a callFactory was
 * given, createService builds a fresh client from the builder on each call. A bearer token can
 * change after services exist, because the interceptor reads its token on every request.
 */
package cz.prinenix.api.bff_air_conditioning.v2.infrastructure

import com.squareup.moshi.Moshi
import cz.prinenix.api.bff_air_conditioning.v2.auth.HttpBearerAuth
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
  private val converterFactories: List<Converter.Factory> = listOf(ScalarsConverterFactory.create(), MoshiConverterFactory.create(serializerBuilder.build()))
) {
    companion object {
        @JvmStatic
        val baseUrlKey: String = "cz.prinenix.api.bff_air_conditioning.v2.baseUrl"

        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(baseUrlKey, "https://backend.example")
        }
    }

  private val apiAuthorizations: MutableMap<String, Interceptor> = mutableMapOf()

  var logger: ((String) -> Unit)? = null

  // Creates and sets up a RetrofitBuilder
  private val retrofitBuilder: Retrofit.Builder by lazy {
    val builder = Retrofit.Builder()
    builder.baseUrl(baseUrl)
    for (callAdapterFactory in callAdapterFactories) {
      builder.addCallAdapterFactory(callAdapterFactory)
    }
    for (converterFactory in converterFactories) {
      builder.addConverterFactory(converterFactory)
    }
    builder
  }

  // Uses the given client builder, or the default one when none was given
  private val clientBuilder: OkHttpClient.Builder by lazy {
    okHttpClientBuilder ?: defaultClientBuilder
  }

  // The default client builder, which passes request and response bodies to the logger
  private val defaultClientBuilder: OkHttpClient.Builder by lazy {
    // The lambda reads logger on each message, so a logger set after construction still gets
    // output; while logger is null, messages are dropped.
    val interceptor = HttpLoggingInterceptor { message -> logger?.invoke(message) }
    interceptor.level = HttpLoggingInterceptor.Level.BODY
    val builder = OkHttpClient().newBuilder()
    builder.addInterceptor(interceptor)
    builder
  }

  init {
    normalizeBaseUrl()
  }

  /**
   * Every name must be "bearerAuth" or this throws, and a repeated name throws in
   * addAuthorization. The interceptor starts with an empty token, so it adds no header until
   * setBearerToken runs.
   */
  constructor(baseUrl: String = defaultBasePath, okHttpClientBuilder: OkHttpClient.Builder? = null, serializerBuilder: Moshi.Builder = Serializer.moshiBuilder, vararg authNames: String) : this(baseUrl, okHttpClientBuilder, serializerBuilder) {
    authNames.forEach {
      if (it != "bearerAuth") {
        throw RuntimeException("auth name $it not found in available auth names")
      }

      addAuthorization(it, HttpBearerAuth("bearer"))
    }

  }

  /**
   * Passes authName through the vararg constructor, so the name check applies there before the
   * token is stored.
   */
  constructor(baseUrl: String = defaultBasePath, okHttpClientBuilder: OkHttpClient.Builder? = null, serializerBuilder: Moshi.Builder = Serializer.moshiBuilder, authName: String, bearerToken: String) : this(baseUrl, okHttpClientBuilder, serializerBuilder, authName) {
    setBearerToken(bearerToken)
  }

  fun setLogger(logger: (String) -> Unit): ApiClient {
    this.logger = logger
    return this
  }

  /**
     * Adds authorization to the API.
     *
     * @param authName Authentication name
     * @param authorization authorization to use
     */
  fun addAuthorization(authName: String, authorization: Interceptor): ApiClient {
    // Names are unique keys. The interceptor is also put on the client builder, so only clients
    // built after this call carry it.
    if (apiAuthorizations.containsKey(authName)) {
      throw RuntimeException("auth name $authName already in api authorizations")
    }
    apiAuthorizations[authName] = authorization
    clientBuilder.addInterceptor(authorization)
    return this
  }

  /**
   * Creates a retrofit service from the API definition.
   *
   * @param serviceClass the API definition interface
   * @return the service
   */
  fun <S> createService(serviceClass: Class<S>): S {
    // A given callFactory takes precedence; otherwise each call builds a new client from the
    // shared builder, with every interceptor added so far.
    val usedClientBuilder: Call.Factory = callFactory ?: clientBuilder.build()

    retrofitBuilder.callFactory(usedClientBuilder)

        return retrofitBuilder
      .build()
      .create(serviceClass)
  }

  /**
   * Helper method to set Bearer Token for the first Bearer Authentication
   * @param bearerToken Bearer token
   */
  fun setBearerToken(bearerToken: String): ApiClient {
      // Only the first HttpBearerAuth in map order gets the token; with none registered, nothing
      // changes.
      for (apiAuthorization in apiAuthorizations.values) {
          if (apiAuthorization !is HttpBearerAuth) {
              continue
          }
          apiAuthorization.bearerToken = bearerToken

          return this@ApiClient
      }

      return this@ApiClient
  }

  private fun normalizeBaseUrl() {
    if (!baseUrl.endsWith("/")) {
        baseUrl += "/"
    }
  }

    private inline fun <T, reified U> Iterable<T>.runOnFirst(callback: U.() -> Unit) {
        for (element in this) {
            if (element is U) {
                callback.invoke(element)
                break
            }
        }
    }

}
