package app.core.handlers

/**
 * A bundle of the token type, the access token and the refresh token.
 *
 */
data class TokenBundle(
    val tokenType: TokenType,
    val accessToken: AccessToken,
    val refreshToken: RefreshToken,
)
