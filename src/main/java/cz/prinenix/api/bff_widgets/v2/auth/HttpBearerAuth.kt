package cz.prinenix.api.bff_widgets.v2.auth

import media.F_2
import media.N_2
import media.w_2
import media.x_2
import lv.f_2
import java.util.Locale

class HttpBearerAuth(private var schema: String = "", var bearerToken: String = "") : x_2 {

    /**
     * With a blank schema only the raw token is sent, without any prefix.
     */
    private val headerValue: String
        get() = if (schema.isNotBlank()) "${upperCaseBearer()} $bearerToken" else bearerToken

    /**
     * Any casing of "bearer" is sent as "Bearer". Other schemas are sent as given.
     */
    private fun upperCaseBearer(): String =
        if (schema.lowercase(Locale.ROOT) == "bearer") "Bearer" else schema

    override fun intercept(chain: w_2): N_2 {
        val realChain = chain as f_2
        var request = realChain.e
        // An Authorization header already on the request is never overwritten, and a blank token
        // adds no header.
        if (request.c.f("Authorization") == null && this.bearerToken.isNotBlank()) {
            val builder = request.b()
            builder.a("Authorization", headerValue)
            request = F_2(builder)
        }
        return realChain.b(request)
    }
}
