/*
 * OkHttp interceptor that sets an Authorization header from an optional schema and a mutable
 * token; intercept builds the value through headerValue and upperCaseBearer, and skips requests
 * that already carry the header or when the token is blank.
 */
package cz.prinenix.api.bff_test_drive.v2.auth

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.util.Locale

class HttpBearerAuth(private var schema: String = "", var bearerToken: String = "") : Interceptor {
    /**
     * With a non-blank schema this yields, for example, "Bearer abc"; otherwise it yields the bare
     * token.
     */
    private fun headerValue(): String {
        return if (!schema.isBlank()) {
            "${upperCaseBearer()} $bearerToken"
        } else bearerToken
    }

    /**
     * Normalizes any casing of "bearer", such as "BEARER", to "Bearer"; other schemas pass through
     * unchanged.
     */
    private fun upperCaseBearer(): String {
        val lowerCaseBearer = schema.lowercase(Locale.ROOT)
        return if (lowerCaseBearer == "bearer") {
            "Bearer"
        } else schema
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        var request: Request = realChain.request()
        // Only add the header when the request has none and a token is set
        if (request.headers["Authorization"] == null && !bearerToken.isBlank()) {
            val requestBuilder = request.newBuilder()
            requestBuilder.addHeader("Authorization", headerValue())
            request = requestBuilder.build()
        }
        return realChain.proceed(request)
    }
}
