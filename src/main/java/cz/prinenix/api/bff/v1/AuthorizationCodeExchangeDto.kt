/*
 * Request body pairing an authorization code with its redirect URI and verifier, all required
 * strings.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class AuthorizationCodeExchangeDto(

    @Json(name = "code")
    val code: String,

    @Json(name = "redirectUri")
    val redirectUri: String,

    @Json(name = "verifier")
    val verifier: String

)
