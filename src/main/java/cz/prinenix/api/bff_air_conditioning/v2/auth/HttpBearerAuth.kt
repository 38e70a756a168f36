package cz.prinenix.api.bff_air_conditioning.v2.auth

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HttpBearerAuth public constructor(
  private var schema: String = "",
  public var bearerToken: String = ""
) : Interceptor {

  /**
   * A blank or whitespace-only schema sends the raw token with no prefix.
   */
  private fun headerValue(): String = if (!schema.isBlank()) {
    "${upperCaseBearer()} ${bearerToken}"
  } else {
    bearerToken
  }

  private fun upperCaseBearer(): String {
    val lc = schema.lowercase()
    // Any casing of "bearer" is sent as "Bearer"; any other schema is sent exactly as given.
    return if (lc == "bearer") "Bearer" else schema
  }

  /**
   * Apply bearer token to the request
   *
   * @param chain The interceptor chain handling a call.
   * @return response The response for the call.
   */
  override fun intercept(chain: Interceptor.Chain): Response {
    var request: Request = chain.request()
    // A request that already has an Authorization header keeps it, and a blank token adds no
    // header at all.
    if (request.header("Authorization") == null && !bearerToken.isBlank()) {
      request = request.newBuilder().addHeader("Authorization", headerValue()).build()
    }
    return chain.proceed(request)
  }
}
