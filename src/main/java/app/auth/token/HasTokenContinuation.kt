package app.auth.token

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun hasToken(repository: AuthTokenRepository): Boolean {
    val tokenDao = repository.repositoryProvider.loadNext() as TokenDao
    // A row whose value is empty counts the same as no row.
    return !(tokenDao.getTokenByType(repository.config.type)?.value.isNullOrEmpty())
}

/**
 * The has-token check as the block that [app.auth.TokenExchangeCall] runs on the configured
 * dispatcher; the completion the Java caller hands over is not needed.
 */
class HasTokenContinuation(
    private val repository: AuthTokenRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = hasToken(repository)
}
