package app.auth.token

import app.core.handlers.AccessToken
import app.core.handlers.RefreshToken
import app.core.handlers.TokenBundle
import app.core.handlers.TokenType
import cz.prinenix.api.bff.v1.AuthenticationDto

/**
 * The token pair that the backend answered with, as a [TokenBundle] of [tokenType]; a body without
 * an access or refresh token is refused (the response parser turns the exception into an error).
 */
fun AuthenticationDto.toTokenBundle(tokenType: TokenType): TokenBundle = TokenBundle(
    tokenType = tokenType,
    accessToken = AccessToken(checkNotNull(accessToken) { "Authentication response without an access token" }),
    refreshToken = RefreshToken(checkNotNull(refreshToken) { "Authentication response without a refresh token" }),
)
