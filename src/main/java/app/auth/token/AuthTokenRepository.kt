package app.auth.token

import app.auth.SignInRequest
import app.auth.TokenRequest
import app.core.handlers.AccessToken
import app.core.handlers.CacheKey
import app.core.handlers.TokenBundle
import app.data.remote.ApiRequester
import app.dispatch3.CoroutineConfig
import app.data3.DataException
import app.loader.Loader
import app.flow3.ErrorResult
import app.flow3.Result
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
    val config: CacheKey,
    val repositoryProvider: Loader,
    val scope: ApiRequester,
    val apiProvider: Loader
) : SignInRequest, TokenRequest {
    /**
     * Serialises updateTokenType so concurrent callers cannot run overlapping refreshes.
     */
    private val mutex = Mutex()
    var currentType: String? = null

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
            is ErrorResult -> ErrorResult(result.error, result.throwable)
            is SuccessResult<*> -> {
                val tokenBundle = result.success as TokenBundle
                saveToken(tokenBundle.accessToken, tokenBundle.refreshToken)
                SuccessResult(AccessToken(tokenBundle.accessToken))
            }
        }
    }

    override suspend fun refreshToken(): Result<*> {
        // A failed database read is treated as no stored token, giving the same error as an absent
        // row.
        val storedToken = runCatching {
            val tokenDao = repositoryProvider.loadNext() as TokenDao
            tokenDao.getTokenByType(config.type)
        }.getOrNull()
        storedToken?.apply {
            // A null result from executeWithHandlers is turned into the same not-found error.
            return scope.executeWithHandlers(
                requestFactory = {
                    (apiProvider.loadNext() as AuthenticationApi).refreshToken(
                        "CONNECT",
                        RefreshTokenDto(value)
                    )
                },
                contextLambda = { it.toTokenBundle() },
                null
            ) ?: ErrorResult(
                DataException("Refresh token for ${config.type} token type has not been found.")
            )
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
}
