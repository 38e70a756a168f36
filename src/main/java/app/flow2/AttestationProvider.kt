package app.flow2

/**
 * Gives a token that attests this app instance to the backend.
 */
interface AttestationProvider {
    suspend fun fetchToken(): String
}
