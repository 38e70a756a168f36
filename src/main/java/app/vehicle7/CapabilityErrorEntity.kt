package app.vehicle7

import app.alerts.AlertUtil
import app.vehicle.delivery.CapabilityErrorType

/**
 * Entity for a vehicle capability error.
 *
 * @property type The capability error type.
 * @property description Optional error description.
 * @property vin Vehicle identification number.
 */
class CapabilityErrorEntity(type: CapabilityErrorType, description: String?, vin: String) {
    /** The capability error type enum value. */
    val type: CapabilityErrorType = type

    /** The error description. */
    val description: String? = description

    /** Vehicle identification number. */
    val vin: String = vin

    /**
     * Compares equality based on all fields.
     * @param other The other object to compare.
     * @return True if equal.
     */
    override fun equals(other: Any?): Boolean {
        // The check order does not change the result, because every field must match for a true
        // result.
        if (this === other) return true
        if (other !is CapabilityErrorEntity) {
            return false
        }
        val entity = other
        val otherType = entity.type
        if (type != otherType) {
            return false
        }
        val otherDescription = entity.description
        if (description != otherDescription) {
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
        // Type is hashed first and then folded with description and vin by 31, matching the fields
        // used by equals; a null description adds 0.
        val i = type.hashCode() * 31
        val b = description
        return vin.hashCode() + (i + (b?.hashCode() ?: 0)) * 31
    }

    /**
     * Returns a string representation of the entity.
     * @return Formatted string with all fields.
     */
    override fun toString(): String {
        val builder = StringBuilder("CapabilityErrorEntity(type=").append(this.type)
        builder.append(", description=")
        builder.append(this.description)
        builder.append(", vin=")
        return AlertUtil.appendStringsAndBuild(builder, vin, ")")
    }
}
