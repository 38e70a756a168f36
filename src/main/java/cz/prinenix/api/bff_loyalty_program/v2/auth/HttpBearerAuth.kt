package cz.prinenix.api.bff_loyalty_program.v2.auth

import pipeline.RealChain
import media.HttpRequest
import base.StringUtils
import java.util.Locale

/**
 * Adds an Authorization header built from schema and token, unless the request already carries
 * one.
 */
class HttpBearerAuth(private var schema: kotlin.String = "", var bearerToken: kotlin.String = "") : media.Interceptor {

    private fun headerValue(): String {
        return if (!StringUtils.isEmpty(schema)) {
            upperCaseBearer() + " " + bearerToken
        } else bearerToken
    }

    private fun upperCaseBearer(): String {
        // Any casing of "bearer" is sent as "Bearer"; other schemas pass through unchanged.
        return if (schema.lowercase(Locale.ROOT).equals("bearer")) "Bearer" else schema
    }

    override fun intercept(chain: media.Chain): media.Response {
        val newRequest: media.HttpRequest
        val request = (chain as RealChain).getRequest()
        // An empty token adds no header, so requests go out unauthenticated until a token is set.
        if (request.headers.get("Authorization") == null && !StringUtils.isEmpty(bearerToken)) {
            val builder = request.newBuilder()
            builder.header("Authorization", headerValue())
            newRequest = HttpRequest(builder)
        } else {
            newRequest = request
        }
        return chain.proceed(newRequest)
    }
}
