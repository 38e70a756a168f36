package app.core.handlers

/**
 * Wraps the raw access token string.
 *
 */
@JvmInline
value class AccessToken(
    val value: String,
)
