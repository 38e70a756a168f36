package cz.prinenix.api.bff.v1.auth

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Adds an Authorization header built from the scheme and token; a blank scheme sends the bare
 * token as the whole header value.
 */
class HttpBearerAuth(private var schema: String = "", var bearerToken: String = ""): Interceptor {

    private fun headerValue(): String {
        return if (schema.isNotBlank()) {
            "${upperCaseBearer()} $bearerToken"
        } else {
            bearerToken
        }
    }

    private fun upperCaseBearer(): String {
        // The scheme is matched case-insensitively, so "bearer" or "BEARER" both become "Bearer";
        // any other scheme is sent as given.
        return if (schema.lowercase(Locale.ROOT) == "bearer") {
            "Bearer"
        } else {
            schema
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Add the Authorization header only when the request has none yet and a token is set;
        //    otherwise the request is passed on unchanged
        if (request.headers["Authorization"] == null && bearerToken.isNotBlank()) {
            val requestBuilder = request.newBuilder()
            requestBuilder.header("Authorization", headerValue())
            request = requestBuilder.build()
        }

        return chain.proceed(request)
    }
}
