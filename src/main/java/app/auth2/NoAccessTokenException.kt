package app.auth2

/** Thrown when the current access token is asked for and none is stored. */
class NoAccessTokenException : IllegalStateException("No access token") {
    companion object {
        /** The one instance thrown for a missing token. */
        @JvmField
        val noTokenError = NoAccessTokenException()
    }
}
