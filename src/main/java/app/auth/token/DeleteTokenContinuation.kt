/*
 * Deletes the stored token row for the repository's configured type, leaving currentType
 * unchanged.
 */
package app.auth.token

suspend fun deleteToken(repository: AuthTokenRepository) {
    val tokenDao = repository.repositoryProvider.loadNext() as TokenDao
    tokenDao.deleteToken(repository.config.type)
}
