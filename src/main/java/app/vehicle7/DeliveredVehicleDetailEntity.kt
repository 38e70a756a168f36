package app.vehicle7

import app.format.ValueHelpers

/**
 * Relation entity combining a vehicle with its capabilities and errors.
 *
 * @param vehicleEntity The delivered vehicle entity.
 * @param capabilities List of capability entities.
 * @param errors List of capability error entities.
 */
class DeliveredVehicleDetailEntity(
    vehicleEntity: DeliveredVehicleEntity,
    capabilities: ArrayList<CapabilityEntity>,
    errors: ArrayList<CapabilityErrorEntity>
) {
    /** The delivered vehicle entity. */
    val vehicleEntity: DeliveredVehicleEntity = vehicleEntity

    /** List of capability entities. */
    val capabilities: List<CapabilityEntity> = capabilities

    /** List of capability error entities. */
    val errors: List<CapabilityErrorEntity> = errors

    /**
     * Compares equality based on all fields.
     * @param other The other object to compare.
     * @return True if equal.
     */
    override fun equals(other: Any?): Boolean {
        // The lists are compared with their own equals, so element order counts and each element
        // is compared by its own equals.
        if (this === other) return true
        if (other !is DeliveredVehicleDetailEntity) {
            return false
        }
        val detail = other
        val a = detail.vehicleEntity
        if (!vehicleEntity.equals(a)) {
            return false
        }
        val otherCapabilities = detail.capabilities
        if (capabilities != otherCapabilities) {
            return false
        }
        val otherErrors = detail.errors
        if (errors != otherErrors) {
            return false
        }
        return true
    }

    /**
     * Computes a hash code from all fields.
     * @return The hash code.
     */
    override fun hashCode(): Int {
        // The vehicle hash is scaled by 31 before the capabilities list hash is folded in, and the
        // errors list hash is added last.
        val z = vehicleEntity.hashCode() * 31
        val f = ValueHelpers.combineListHash(z, 31, capabilities)
        val a = errors
        return a.hashCode() + f
    }

    /**
     * Returns a string representation of the composite entity.
     * @return Formatted string with all fields.
     */
    override fun toString(): String {
        val builder = StringBuilder("DeliveredVehicleDetailEntity(vehicleEntity=").append(vehicleEntity)
        builder.append(", capabilities=")
        builder.append(capabilities)
        builder.append(", errors=")
        // The errors list is appended by a helper and the closing parenthesis goes on last, which
        // keeps the format the same as the other fields.
        return ValueHelpers.appendListAndString(builder, errors, ")")
    }
}
