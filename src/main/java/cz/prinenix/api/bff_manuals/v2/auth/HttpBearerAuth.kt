/*
 * OkHttp interceptor that adds an Authorization header built from an optional scheme and a bearer
 * token. The token is a public var read on every request, so changing it affects later calls on
 * clients that already hold this interceptor.
 */
package cz.prinenix.api.bff_manuals.v2.auth

import okhttp3.internal.http.RealInterceptorChain

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import java.util.Locale

class HttpBearerAuth(
    private var schema: String = "",
    var bearerToken: String = "",
) : Interceptor {
    /**
     * With scheme "bearer" and token "abc" this gives "Bearer abc"; with a blank scheme it gives
     * the bare token "abc".
     */
    private fun headerValue(): String {
        return if (this.schema.isNotBlank()) {
            "${this.upperCaseBearer()} $bearerToken"
        } else {
            bearerToken
        }
    }

    /**
     * Only the scheme "bearer" is recased, whatever its case; any other scheme is used exactly as
     * given.
     */
    private fun upperCaseBearer(): String {
        return if (this.schema.lowercase(Locale.ROOT) == "bearer") "Bearer" else this.schema
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        var request: Request = realChain.request()
        // An Authorization header already on the request is kept, and a blank token leaves the
        // request unchanged.
        if (realChain.request().headers.get("Authorization") == null && this.bearerToken.isNotBlank()) {
            val builder = request.newBuilder()
            builder.header("Authorization", this.headerValue())
            request = builder.build()

        }

        return realChain.proceed(request)
    }
}
