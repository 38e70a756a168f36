package app.auth

import app.auth.token.exchangeAuthorizationCode
import app.auth.token.toTokenBundle
import app.core.handlers.AuthResult
import app.core.handlers.TokenBundle
import app.core.handlers.TokenType
import cz.prinenix.api.bff.v1.AuthenticationDto
import retrofit2.Response
import app.flow3.Result
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

/**
 * Exchanges an authorization code for tokens and logs progress to [StateUpdater].
 */
internal class CodeExchangeCollector(
    private val owner: DetailController,
    private val tokenType: TokenType,
    private val environment: AuthResult,
) {
    suspend fun collect(scope: CoroutineScope): Result<TokenBundle> {
        // Progress 1 is logged before the exchange, and progress 2 only after the exchange returns
        // without throwing.
        StateUpdater.logLazy(scope, AuthMessageSupplier(tokenType, 1))
        val clientCredentials = owner.api
        val code = environment.authorizationCode
        // The exchange result is passed back unchanged, so an error result reaches the caller as a
        // value rather than being thrown.
        // The parser hands the response body to the mapper.
        val toBundle: (Any) -> Any? = { body -> (body as AuthenticationDto).toTokenBundle(tokenType) }
        val tokenBundle = clientCredentials.keyStore.executeWithHandlers(
            { exchangeAuthorizationCode(clientCredentials, tokenType, code) as Response<*> },
            toBundle,
            null,
        )
        StateUpdater.logLazy(scope, AuthMessageSupplier(tokenType, 2))
        @Suppress("UNCHECKED_CAST")
        return tokenBundle as Result<TokenBundle>
    }
}
