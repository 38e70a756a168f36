/*
 * With refresh set, a new token is always fetched; otherwise the stored token is returned, or an
 * exception is thrown when none is held.
 */
package app.auth2

/**
 * Action for retrieving an access token.
 */
class TokenProviderAction(
    private val provider: TokenFetcher,
    private val refresh: Boolean
) {
    suspend fun run(): String {
        if(refresh) return provider.fetchToken()
        return provider.api.currentType ?: throw NoAccessTokenException.noTokenError
    }
}
