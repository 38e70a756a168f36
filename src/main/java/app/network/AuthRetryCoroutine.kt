/*
 * Builds a retry request after an unauthorized response. It caps attempts by walking the response
 * chain and requires a Bearer Authorization header on the original request. It then asks the
 * refresher for a token and copies the request with that token. Any failure yields null. When
 * isClientError holds for the failure, it is also logged and passed to the refresher's client
 * through sendState.
 */
package app.network

import app.auth2.TokenRefreshInterceptor
import app.data3.HttpException
import app.flow3.ErrorResult
import app.ui9.isClientError
import app.ui9.logError
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.Response

class AuthRetryCoroutine(private val scope: CoroutineScope, private val refresher: TokenRefreshInterceptor, private val response: Response) {
    suspend operator fun invoke(): Request? {
        val result = runCatching {
            // Counts this response and all prior responses of the same call
            var responseCount = 0
            var prior: Response? = response
            while (prior != null) {
                responseCount++
                prior = prior.priorResponse
            }
            // The response alone counts 1 and one earlier attempt makes 2, so a third response in
            // the chain throws and the result becomes null.
            if (responseCount > 2) {
                throw HttpException(401, "Max retry count on request has been exceeded.", null)
            }
            // A missing header becomes an empty string, so check throws IllegalStateException and
            // runCatching turns that into null too.
            check((response.request.headers["Authorization"] ?: "").startsWith("Bearer"))
            refresher.refreshToken(response)
        }.mapCatching {
            response.request.newBuilder().apply {
                // header replaces the old Authorization value rather than adding a second one.
                header("Authorization", "Bearer $it")
            }.build()
        }.getOrElse { cause ->
            if (cause.isClientError) {
                val error = ErrorResult(cause)
                logError(refresher) { "Token refresh for ${response.request.url} failed: $error" }
                refresher.client.sendState(error)
            }
            return null
        }
        return result
    }
}
