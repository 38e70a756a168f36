package app.core.handlers

/**
 * Wraps the raw refresh token string.
 */
@JvmInline
value class RefreshToken(
    val value: String,
)
