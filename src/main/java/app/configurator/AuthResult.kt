package app.configurator

/**
 * The car configurator's address as the backend returns it: the [url] to open and how to open it.
 */
data class AuthResult(val url: String, val urlType: UrlType)
