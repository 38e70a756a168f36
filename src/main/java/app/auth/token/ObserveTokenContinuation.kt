/*
 * Maps the stored row for the configured type to a flow of AccessToken built from the row's type,
 * emitting null while no row exists.
 */
package app.auth.token

import app.core.handlers.AccessToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

suspend fun observeToken(repository: AuthTokenRepository): Flow<AccessToken?> {
    val tokenDao = repository.repositoryProvider.loadNext() as TokenDao
    return tokenDao.tokenFlow(repository.config.type)
        .map { tokenEntity ->
            tokenEntity?.let { AccessToken(it.type) }
        }
}
