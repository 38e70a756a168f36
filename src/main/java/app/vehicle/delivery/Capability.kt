package app.vehicle.delivery

import java.time.OffsetDateTime

/**
 * A null expiration means no expiry was given for this service.
 */
data class Capability(
    val id: CapabilityId,
    val serviceExpiration: OffsetDateTime?,
    val statuses: List<*>
) {
    /** The capability's id, under the name the health screen's loaders read it (Kotlin and Java alike). */
    @JvmField
    val capabilityId: CapabilityId = id
}
