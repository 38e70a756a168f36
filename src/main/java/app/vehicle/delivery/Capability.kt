package app.vehicle.delivery

import java.time.OffsetDateTime

/**
 * A null expiration means no expiry was given for this service.
 */
data class Capability(
    val id: CapabilityId,
    val serviceExpiration: OffsetDateTime?,
    val statuses: List<*>
)
