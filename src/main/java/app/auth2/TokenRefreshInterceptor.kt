package app.auth2

import app.auth.AuthParams
import app.auth.SignOutFlow
import app.callback.Callback2
import app.environment.AuthSettings
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.screens2.mapResult
import app.ui9.isClientError
import app.ui9.logInfo
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import vas.VasCallback

/**
 * OkHttp [Authenticator] that answers an authentication challenge by requesting
 * a fresh access token via [endpoint].
 *
 * The Bearer token of the failed request is passed along with the refresh. A refresh
 * is tried at most twice, 750 ms apart; client errors are logged and rethrown at once.
 * If all attempts fail, an [IOException] is thrown, which OkHttp hands to the call.
 */
class TokenRefreshInterceptor(
    private val authorizer: SignOutFlow,
    private val endpoint: AuthParams
) : AuthSettings, VasCallback, Callback2, Authenticator {

    /**
     * runBlocking holds the calling OkHttp thread for up to two refresh attempts plus their 750 ms
     * waits.
     */
    override fun authenticate(route: Route?, response: Response): Request? =
        runBlocking(EmptyCoroutineContext) {
            // A failed refresh throws out of authenticate, so no retried request is built.
            val token = refreshToken(response)
            response.request.newBuilder()
                .header("Authorization", "Bearer $token")
                .build()
        }

    private suspend fun refreshToken(response: Response): String {
        // The 750 ms delay also runs after the second failure, before the final
        // IOException.
        repeat(2) {
            try {
                // Extract session from the failed request's Bearer header.
                val session = response.request.headers["Authorization"]
                    ?.takeIf { it.startsWith("Bearer") }
                    ?.removePrefix("Bearer")
                    ?.trimStart()

                // session is null when the header is missing or not Bearer, and the refresh is
                // still requested with null. A non-String success fails the cast and is handled
                // below like any other failure.
                val token = when (val result = requestAccessToken(session)) {
                    is SuccessResult<*> -> result.value as String
                    is ErrorResult      -> throw result.cause
                    else -> throw NoWhenBranchMatchedException()
                }
                return token
            } catch (cause: Exception) {
                // 4xx client errors will never self-heal; propagate immediately.
                if (cause.isClientError()) {
                    logInfo { authenticatorAuthenticateFailed.format(response, cause) }
                    authorizer.signOut(ErrorResult(cause))
                    // As AuthInterceptor's refused refresh: an IOException, which OkHttp hands to the call (any
                    // other exception thrown here ends its dispatcher thread, and with it the app).
                    throw IOException("Unable to refresh access token", cause)
                }
                delay(750L)
                // Proceed to the next attempt.
            }
        }

        // All attempts exhausted.
        throw IOException("Max refresh token attempts acceded.")
    }

    suspend fun requestAccessToken(session: String?): Result<*> {
        val r = endpoint.updateTokenType(session)
        return r.mapResult(DataMapper.TOKEN_VALUE)
    }
}
