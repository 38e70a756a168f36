package cz.prinenix.api.bff_common.v2.auth

import okhttp3.internal.http.RealInterceptorChain
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor

/**
 * Adds an Authorization header to each request unless one is already set or the token is blank, so
 * a caller's own header is never replaced.
 */
class HttpBearerAuth(
    private var schema: String = "",
    var bearerToken: String = ""
) : Interceptor {
    
    private fun headerValue(): String {
        // With a blank schema the raw token alone is the header value.
        return if (!schema.isBlank()) {
            "${upperCaseBearer()} $bearerToken"
        } else {
            bearerToken
        }
    }

    /**
     * Any casing of "bearer" becomes "Bearer"; every other schema is sent as given.
     */
    private fun upperCaseBearer(): String = when (schema.lowercase()) {
        "bearer" -> "Bearer"
        else -> schema
    }

    override fun intercept(chain: Chain): Response {
        val realChain = chain as RealInterceptorChain
        var request = realChain.request()
        
        if (request.headers.get("Authorization") == null && !bearerToken.isBlank()) {
            val builder = request.newBuilder()
            val headerValue = headerValue()
            builder.addHeader("Authorization", headerValue)
            request = builder.build()
        }
        
        return realChain.proceed(request)
    }
}
