/*
 * Moshi JSON token response in which the access, refresh and id tokens are all nullable and
 * default to null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class AuthenticationDto(

    @Json(name = "accessToken")
    val accessToken: String? = null,

    @Json(name = "refreshToken")
    val refreshToken: String? = null,

    @Json(name = "idToken")
    val idToken: String? = null

)
