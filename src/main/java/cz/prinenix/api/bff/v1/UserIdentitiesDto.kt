package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * User identity information
 *
 * @property identities User identity status
 */
data class UserIdentitiesDto(
    @Json(name = "identities")
    val identities: List<UserIdentityDto>,
)
