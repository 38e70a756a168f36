/*
 * JSON model of a capability: an id, a list of status strings and an optional offset-aware service
 * expiration.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class CapabilityDto(
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "statuses")
    val statuses: List<String>,
    @param:Json(name = "serviceExpiration")
    val serviceExpiration: OffsetDateTime? = null,
)
