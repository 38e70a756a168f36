/*
 * Pairs a capability identifier with whether the user has it enabled.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class UserCapabilitySettingDto(
    @Json(name = "capabilityId") val capabilityId: String,
    @Json(name = "enabled") val enabled: Boolean,
)
