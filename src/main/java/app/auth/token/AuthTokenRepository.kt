package app.auth.token

import app.auth.SignInRequest
import app.auth.TokenRequest
import app.core.handlers.AccessToken
import app.core.handlers.CacheKey
import app.core.handlers.TokenBundle
import app.data.remote.ApiRequester
import app.dispatch3.CoroutineConfig
import app.data3.DataException
import app.demo.DemoFlagSource
import app.loader.Loader
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SettledResult
import app.core.handlers.TokenType
import cz.prinenix.api.bff.v1.AuthenticationDto
import app.flow3.SuccessResult
import cz.prinenix.api.bff.v1.AuthenticationApi
import cz.prinenix.api.bff.v1.RefreshTokenDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@Singleton
class AuthTokenRepository @Inject constructor(
    val demoFlag: DemoFlagSource,
    val config: CacheKey,
    val repositoryProvider: Loader,
    val scope: ApiRequester,
    val apiProvider: Loader
) : SignInRequest, TokenRequest {
    /**
     * Serialises updateTokenType so concurrent callers cannot run overlapping refreshes.
     */
    private val mutex = Mutex()
    @JvmField var currentType: String? = null

    override fun getCurrentType(): String? = currentType

    /**
     * Runs entirely under the mutex, so the refresh and the save finish before the next caller
     * checks currentType.
     */
    override suspend fun updateTokenType(type: String?): Result<*> = mutex.withLock {
        // A different token is already cached, so it is returned without refreshing again
        currentType?.takeIf { it != type }?.let {
            return@withLock SuccessResult(AccessToken(it))
        }

        // On success the new token bundle is saved before the access token is returned.
        when (val result = refreshToken()) {
            is ErrorResult -> ErrorResult(result.cause, result)
            is SuccessResult<*> -> {
                val tokenBundle = result.value as TokenBundle
                saveToken(tokenBundle.accessToken.value, tokenBundle.refreshToken.value)
                SuccessResult(tokenBundle.accessToken)
            }
        }
    }

    override suspend fun refreshToken(): SettledResult<*> {
        // A failed database read is treated as no stored token, giving the same error as an absent
        // row.
        val storedToken = runCatching {
            val tokenDao = repositoryProvider.loadNext() as TokenDao
            tokenDao.getTokenByType(config.type)
        }.getOrNull()
        // The parser hands the response body to the mapper.
        val toBundle: (Any) -> Any? = { body -> (body as AuthenticationDto).toTokenBundle(TokenType.Connect) }
        storedToken?.apply {
            // A null result from executeWithHandlers is turned into the same not-found error.
            return scope.executeWithHandlers(
                block = {
                    (apiProvider.loadNext() as AuthenticationApi).refreshToken(
                        "CONNECT",
                        RefreshTokenDto(value)
                    )
                },
                // The request asks for CONNECT tokens, so the answer is a Connect bundle.
                onSuccess = toBundle,
                null
            ) ?: ErrorResult(
                DataException("Refresh token for ${config.type} token type has not been found.")
            )
        }
        // No refresh token is stored. Only in the demo mode is the refresh asked with an empty one: every client adds
        // the demo header (X-DEMO-MODE), so the backend answers with the demo's session. Signed out, no refresh is
        // asked without credentials, and the refresh fails as before.
        if (demoFlag.isDemoEnabled()) {
            scope.executeWithHandlers(
                block = { (apiProvider.loadNext() as AuthenticationApi).refreshToken("CONNECT", RefreshTokenDto("")) },
                onSuccess = toBundle,
                null
            ).takeIf { it is SuccessResult<*> }?.let { return it }
        }
        return ErrorResult(DataException("Refresh token for ${config.type} token type has not been found."))
    }

    override suspend fun saveToken(type: String, token: String) {
        // Only the database write runs on the configured dispatcher; the row is keyed by
        // config.type, not by the type argument.
        withContext(CoroutineConfig.dispatcher) {
            val tokenDao = repositoryProvider.loadNext() as TokenDao
            tokenDao.insertToken(TokenEntity(config.type, token))
        }
        // Set only after the insert completes, so a failed write leaves currentType unchanged.
        currentType = type
    }

    override suspend fun clearTokens() {
        // The stored refresh token goes first, then the access token held in memory.
        withContext(CoroutineConfig.dispatcher) {
            val tokenDao = repositoryProvider.loadNext() as TokenDao
            tokenDao.deleteToken(config.type)
        }
        currentType = null
    }
}
