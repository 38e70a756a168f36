package app.vehicle7

import app.alerts.AlertUtil
import java.time.OffsetDateTime

/**
 * Entity for a vehicle capability.
 *
 * @property id The capability ID.
 * @property serviceExpiration Optional service expiration date.
 * @property statuses Optional serialized statuses.
 * @property vin The vehicle identification number.
 */
class CapabilityEntity(id: String, serviceExpiration: OffsetDateTime?, statuses: String?, vin: String) {
    /** The capability ID. */
    val id: String = id

    /** Optional service expiration date. */
    val serviceExpiration: OffsetDateTime? = serviceExpiration

    /** Optional serialized statuses. */
    val statuses: String? = statuses

    /** The vehicle identification number. */
    val vin: String = vin

    /**
     * Compares equality based on all fields.
     * @param other The other object to compare.
     * @return True if equal.
     */
    override fun equals(other: Any?): Boolean {
        // Identity is checked first so comparing an entity with itself skips the field checks.
        if (this === other) return true
        if (other !is CapabilityEntity) {
            return false
        }
        val entity = other
        val otherId = entity.id
        // All four fields must match, so two rows with the same id but different VINs are
        // different entities.
        if (id != otherId) {
            return false
        }
        val otherExpiration = entity.serviceExpiration
        if (serviceExpiration != otherExpiration) {
            return false
        }
        val otherStatuses = entity.statuses
        if (statuses != otherStatuses) {
            return false
        }
        val otherVin = entity.vin
        if (vin != otherVin) {
            return false
        }
        return true
    }

    /**
     * Computes a hash code from all fields.
     * @return The hash code.
     */
    override fun hashCode(): Int {
        // Each field folds in with the factor 31 in the order id, serviceExpiration, statuses,
        // vin, matching the fields used by equals.
        val i = id.hashCode() * 31
        val b = serviceExpiration
        // A null expiration or null statuses adds 0, so those rows still hash without throwing.
        val i1 = (i + (b?.hashCode() ?: 0)) * 31
        val c = statuses
        // Example: with every hash 1 and both nullable fields null, the result is ((1*31 + 0)*31 +
        // 0)*31 + 1 = 29792.
        return vin.hashCode() + (i1 + (c?.hashCode() ?: 0)) * 31
    }

    /**
     * Returns a string representation of the entity.
     * @return Formatted string with all fields.
     */
    override fun toString(): String {
        val builder = StringBuilder("CapabilityEntity(id=").append(this.id)
        builder.append(", serviceExpiration=")
        builder.append(this.serviceExpiration)
        builder.append(", statuses=")
        builder.append(this.statuses)
        builder.append(", vin=")
        return AlertUtil.appendStringsAndBuild(builder, vin, ")")
    }
}
