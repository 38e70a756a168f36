package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * The refresh token of the current user session.
 *
 * @param token The refresh token from the current user session.
 */

data class RefreshTokenDto(
    @Json(name = "token")
    val token: String,
)
