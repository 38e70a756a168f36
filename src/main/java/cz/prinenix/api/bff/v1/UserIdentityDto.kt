package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * User identity
 *
 * @property identity Identity type
 * @property actionsToCompleteIdentity Actions to be taken in case of this identity failed
 */
data class UserIdentityDto(
    /* Identity type */
    @Json(name = "identity")
    val identity: String,
    /* Actions to be taken in case of this identity failed */
    @Json(name = "actionsToCompleteIdentity")
    val actionsToCompleteIdentity: List<String>,
)
