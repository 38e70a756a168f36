/*
 * Adds an Authorization header to outgoing OkHttp requests, built from a scheme and a token that
 * can be changed after the interceptor is installed.
 */
package cz.prinenix.api.bff_widgets.v2.auth

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.util.Locale

class HttpBearerAuth(private var schema: String = "", var bearerToken: String = "") : Interceptor {

    /**
     * Recomputed on each request, so a token changed later is used at once; schema "bearer" in any
     * case and token "abc" give "Bearer abc", and a blank schema sends the token alone.
     */
    private val headerValue: String
        get() = if (schema.isNotBlank()) "${upperCaseBearer()} $bearerToken" else bearerToken

    private fun upperCaseBearer(): String =
        if (schema.lowercase(Locale.ROOT) == "bearer") "Bearer" else schema

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        var request = realChain.request()
        // A header the caller already set is left as is, and a blank token leaves the request
        // untouched.
        if (request.headers.get("Authorization") == null && this.bearerToken.isNotBlank()) {
            val builder = request.newBuilder()
            builder.addHeader("Authorization", headerValue)
            request = builder.build()
        }
        return realChain.proceed(request)
    }
}
