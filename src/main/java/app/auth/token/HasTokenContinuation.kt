package app.auth.token

suspend fun hasToken(repository: AuthTokenRepository): Boolean {
    val tokenDao = repository.repositoryProvider.loadNext() as TokenDao
    // A row whose value is empty counts the same as no row.
    return !(tokenDao.getTokenByType(repository.config.type)?.value.isNullOrEmpty())
}
