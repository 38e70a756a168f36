/*
 * Refreshes the auth token on the configured dispatcher and returns whatever refreshToken
 * produces; the incoming message is ignored.
 */
package app.auth

import app.action3.SuspendHandler
import app.auth.token.AuthTokenRepository
import app.dispatch3.CoroutineConfig
import kotlinx.coroutines.withContext

class TokenRefresher(private val tokenStorage: SignInRequest) :
    SuspendHandler<Any, Any> {

    override suspend fun handle(message: Any): Any {
        // A token store that is not an AuthTokenRepository throws ClassCastException.
        val repository = tokenStorage as AuthTokenRepository
        val refresher = withContext(CoroutineConfig.dispatcher) {
            repository.refreshToken()
        }
        return refresher
    }
}
