/*
 * Exchanges an authorization code for CONNECT tokens, sending a fixed redirect URI and the PKCE
 * verifier cached under the given key.
 */
package app.auth.token

import app.core.handlers.TokenType
import app.core.handlers.Pkce
import cz.prinenix.api.bff.v1.AuthenticationApi
import cz.prinenix.api.bff.v1.AuthorizationCodeExchangeDto

suspend fun exchangeAuthorizationCode(
    dataSource: ClientCredentials,
    key: TokenType,
    authCode: String
): Any? {
    val api = dataSource.clock.loadNext() as AuthenticationApi
    // With no Pkce cached for the key, an empty verifier is sent.
    val pkce = dataSource.cache.get(key) as Pkce?
    return api.exchangeAuthorizationCode(
        "CONNECT",
        AuthorizationCodeExchangeDto(
            authCode,
            "exampleapp://redirect/login/",
            pkce?.codeChallengeVerifier ?: "")
    )
}
