/*
 * Adds a bearer Authorization header to outgoing HTTP requests, except in the mock environment,
 * where requests pass through untouched. A stored token is used when one is held; otherwise
 * updateTokenType(null) runs a refresh and storage is read again. A failed refresh is logged, may
 * trigger sign-out and surfaces as an IOException, so the HTTP call fails.
 */
package app.auth2

import app.auth.AuthParams
import app.auth.SignOutFlow
import app.config6.Environment2
import app.core.handlers.AccessToken
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import okhttp3.Request as HttpRequest
import app.auth.token.AuthTokenRepository
import app.auth.token.hasToken
import app.network.RequestHandler
import app.ui9.isClientError
import app.ui9.logError
import app.ui9.logInfo
import app.userprofile.LoadProfileAction
import java.io.IOException
import kotlinx.coroutines.runBlocking

class AuthInterceptor(
    private val tokenStorage: AuthParams,
    private val client: LoadProfileAction,
    private val signOutAction: SignOutFlow
) : RequestHandler {

    override fun process(
        environment: Environment2,
        request: HttpRequest
    ): HttpRequest {
        if(environment == Environment2.Mock) return request

        // Blocks the calling thread until any refresh finishes, because process is not a suspend
        // function.
        val token = runBlocking { refreshAccessToken(request) }

        val authHeader = token?.value

        val builder = request.newBuilder()

        // With no token the header is still set, carrying only the word Bearer.
        builder.header("Authorization", "Bearer ${authHeader ?: ""}")

        return builder.build()
    }


    private suspend fun refreshAccessToken(invoker: HttpRequest): AccessToken? {
        val currentToken = tokenStorage.currentType
        if (currentToken != null) return AccessToken(currentToken)

        when(val x = tokenStorage.updateTokenType(null))
        {
            is SuccessResult<*> -> logInfo { "Access token refreshed" }
            is ErrorResult -> {
                logError { "Access token refresh failed for ${invoker.url}: ${x.cause}" }
                // A client error with a stored refresh token means the session is no longer valid
                if (x.cause.isClientError() && hasToken(tokenStorage as AuthTokenRepository))
                    signOutAction.signOut(x)
                // This is thrown even after sign-out, so the request being processed never
                // proceeds.
                throw IOException("Unable to refresh access token", x.cause)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // The refresh result's value is ignored and the token is read back from storage, so null
        // here yields a header with no token.
        val access = tokenStorage.currentType

        return access?.let { AccessToken(it) }
    }
}
