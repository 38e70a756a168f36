/*
 * OkHttp interceptor that adds an Authorization header to each request that has none, but only
 * while the token is not blank.
 */
package cz.prinenix.api.bff_maps.v3.auth

import okhttp3.Interceptor
import okhttp3.Response

class HttpBearerAuth(private var schema: String = "", var bearerToken: String = "") : Interceptor {

  /**
   * A blank schema sends the bare token; schema "BEARER" with token "abc" gives "Bearer abc".
   */
  private fun headerValue(): String = if (schema.isBlank()) bearerToken else "${upperCaseBearer()} $bearerToken"

  private fun upperCaseBearer(): String = if (schema.lowercase() == "bearer") "Bearer" else schema

  override fun intercept(chain: Interceptor.Chain): Response {
    var request = chain.request()
    if (request.headers["Authorization"] == null && bearerToken.isNotBlank()) {
      request = request.newBuilder().addHeader("Authorization", headerValue()).build()
    }
    return chain.proceed(request)
  }
}
