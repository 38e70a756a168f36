/*
 * OkHttp interceptor that adds an Authorization header built from a mutable token. It skips
 * requests that already carry that header and skips the header when the token is empty. The token
 * is read on each request, so a change applies to later calls.
 */
package cz.prinenix.api.bff_loyalty_program.v2.auth

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.util.Locale

class HttpBearerAuth(private var schema: kotlin.String = "", var bearerToken: kotlin.String = "") : Interceptor {

    private fun headerValue(): String {
        return if (!schema.isEmpty()) {
            upperCaseBearer() + " " + bearerToken
        } else bearerToken
    }

    /**
     * Bearer in any letter case becomes Bearer, so schema BEARER with token abc gives Bearer abc.
     * Any other schema passes through unchanged.
     */
    private fun upperCaseBearer(): String {
        return if (schema.lowercase(Locale.ROOT).equals("bearer")) "Bearer" else schema
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest: Request
        val request = (chain as RealInterceptorChain).request()
        if (request.headers.get("Authorization") == null && !bearerToken.isEmpty()) {
            val builder = request.newBuilder()
            builder.header("Authorization", headerValue())
            newRequest = builder.build()
        } else {
            newRequest = request
        }
        return chain.proceed(newRequest)
    }
}
