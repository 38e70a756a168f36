package app.auth

import app.auth.token.ExchangeCodeContinuation
import app.charging.DispatchLambda
import app.core.handlers.AuthResult
import app.core.handlers.TokenBundle
import app.auth.TokenExchangeCall
import app.flow3.Result
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

/**
 * Exchanges an authorization code for tokens and logs progress to [StateUpdater].
 */
internal class CodeExchangeCollector(
    private val owner: DetailController,
    private val tokenType: TokenExchangeCall,
    private val environment: AuthResult,
) {
    suspend fun collect(scope: CoroutineScope): Result<TokenBundle> {
        // Progress 1 is logged before the exchange, and progress 2 only after the exchange returns
        // without throwing.
        StateUpdater.logLazy(scope, DailyChallengeProgress(tokenType, 1))
        val clientCredentials = owner.api
        val code = environment.authorizationCode
        // The exchange result is passed back unchanged, so an error result reaches the caller as a
        // value rather than being thrown.
        val tokenBundle = clientCredentials.keyStore.execute(
            ExchangeCodeContinuation(clientCredentials, code, tokenType, null),
            DispatchLambda(tokenType, 9),
            null,
        )
        StateUpdater.logLazy(scope, DailyChallengeProgress(tokenType, 2))
        return tokenBundle
    }
}
