/*
 * Adds an Authorization header to outgoing OkHttp requests, putting the scheme before the token
 * when one is set. Requests that already have the header, or a blank token, pass through
 * unchanged.
 */
package cz.prinenix.api.bff_maps.v2.auth

import okhttp3.Interceptor
import okhttp3.Response

class HttpBearerAuth(private var schema: String = "", var bearerToken: String = "") : Interceptor {

    private fun headerValue(): String =
        if (schema.isNotBlank()) "${upperCaseBearer()} $bearerToken" else bearerToken

    /**
     * Any casing of bearer becomes Bearer, so BEARER with token abc gives Bearer abc.
     */
    private fun upperCaseBearer(): String = schema.lowercase().let { if (it == "bearer") "Bearer" else schema }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.headers["Authorization"] == null && bearerToken.isNotBlank()) {
            request = request.newBuilder().addHeader("Authorization", headerValue()).build()
        }
        return chain.proceed(request)
    }
}
