/*
 * Models a user for the garage API: an id, two required flags on vehicle knowledge and consent,
 * and optional profile details.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

/**
 * Only the first three properties lack defaults; name, contact and picture fields may be null.
 */
data class UserDto(
    @Json(name = "id") val id: String,
    @Json(name = "knownToVehicle") val knownToVehicle: Boolean,
    @Json(name = "hasConsent") val hasConsent: Boolean,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "profilePictureUrl") val profilePictureUrl: String? = null,
)
