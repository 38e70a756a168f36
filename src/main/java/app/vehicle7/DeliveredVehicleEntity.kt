package app.vehicle7

import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.VehicleState
import app.format.ValueHelpers

/**
 * Room entity for a delivered vehicle.
 *
 * @param vin The vehicle identification number.
 * @param systemModelId The system model identifier.
 * @param name Optional vehicle display name.
 * @param title The vehicle title string.
 * @param licensePlate Optional license plate.
 * @param state The vehicle activation state.
 * @param devicePlatform The device platform of the vehicle.
 * @param softwareVersion Optional software version string.
 * @param isWorkshopMode Whether the vehicle is in workshop mode.
 * @param priority The priority value.
 * @param specification Optional vehicle specification.
 * @param servicePartner Optional associated service partner.
 */
class DeliveredVehicleEntity(
    vin: String,
    systemModelId: String,
    name: String?,
    title: String,
    licensePlate: String?,
    state: VehicleState,
    devicePlatform: DevicePlatform,
    softwareVersion: String?,
    isWorkshopMode: Boolean,
    priority: Int,
    specification: DeliveredVehicleSpecificationEntity?,
    servicePartner: PartnerEntity?
) {
    /** The vehicle identification number. */
    val vin: String = vin

    /** The system model identifier. */
    val systemModelId: String = systemModelId

    /** Optional vehicle display name. */
    val name: String? = name

    /** The vehicle title. */
    val title: String = title

    /** Optional license plate. */
    val licensePlate: String? = licensePlate

    /** The vehicle activation state. */
    val state: VehicleState = state

    /** The device platform. */
    val devicePlatform: DevicePlatform = devicePlatform

    /** Optional software version string. */
    val softwareVersion: String? = softwareVersion

    /** Whether the vehicle is in workshop mode. */
    val isWorkshopMode: Boolean = isWorkshopMode

    /** The priority value. */
    val priority: Int = priority

    /** Optional vehicle specification. */
    val specification: DeliveredVehicleSpecificationEntity? = specification

    /** Optional associated service partner. */
    val servicePartner: PartnerEntity? = servicePartner

    /**
     * Compares equality based on all fields.
     * @param other The other object to compare.
     * @return True if equal.
     */
    override fun equals(other: Any?): Boolean {
        // Every field must match for a true result, so the early returns only affect speed.
        if (this === other) return true
        if (other !is DeliveredVehicleEntity) {
            return false
        }
        val entity = other
        val a = entity.vin
        if (vin != a) {
            return false
        }
        if (systemModelId != entity.systemModelId) {
            return false
        }
        if (name != entity.name) {
            return false
        }
        if (title != entity.title) {
            return false
        }
        if (licensePlate != entity.licensePlate) {
            return false
        }
        if (state != entity.state) {
            return false
        }
        if (devicePlatform != entity.devicePlatform) {
            return false
        }
        if (softwareVersion != entity.softwareVersion) {
            return false
        }
        if (isWorkshopMode != entity.isWorkshopMode) {
            return false
        }
        if (priority != entity.priority) {
            return false
        }
        if (specification != entity.specification) {
            return false
        }
        val otherPartner = entity.servicePartner
        if (servicePartner != otherPartner) {
            return false
        }
        return true
    }

    /**
     * Computes a hash code from all fields.
     * @return The hash code.
     */
    override fun hashCode(): Int {
        val vinHash = vin.hashCode() * 31
        // Each helper call folds the next field into the running hash with a factor of 31, in the
        // same field order as the constructor.
        val modelHash = (systemModelId.hashCode() + vinHash) * 31
        val displayName = name
        val titleValue = title
        val x = (titleValue.hashCode() + (modelHash + (displayName?.hashCode() ?: 0)) * 31) * 31
        val g = licensePlate
        val c = state
        val t = devicePlatform
        val version = softwareVersion
        // A null license plate or software version adds 0, so nullable fields never throw during
        // hashing.
        val f = ValueHelpers.combineBooleanHash(((t.hashCode() + (c.hashCode() + (x + (g?.hashCode() ?: 0)) * 31) * 31) * 31 + (version?.hashCode() ?: 0)) * 31, 31, isWorkshopMode)
        val y = (priority.hashCode() + f) * 31
        val key = specification
        val i = (y + (key?.hashCode() ?: 0)) * 31
        val id = servicePartner
        // The partner adds only its id's hash, while equals compares the whole partner, so
        // partners that differ but share an id hash alike.
        val k = id?.id
        // When there is no service partner, or its id is null, the last term is 0.
        return i + (k?.hashCode() ?: 0)
    }

    /**
     * Returns a string representation of the entity.
     * @return Formatted string with all fields.
     */
    override fun toString(): String {
        val builder = StringBuilder("DeliveredVehicleEntity(vin=").append(vin).append(", systemModelId=").append(systemModelId).append(", name=")
        builder.append(name)
        builder.append(", title=")
        builder.append(title)
        builder.append(", licensePlate=")
        builder.append(licensePlate)
        builder.append(", state=")
        builder.append(state)
        builder.append(", devicePlatform=")
        builder.append(devicePlatform)
        builder.append(", softwareVersion=")
        builder.append(softwareVersion)
        builder.append(", isWorkshopMode=")
        builder.append(isWorkshopMode)
        builder.append(", priority=")
        builder.append(priority)
        builder.append(", specification=")
        builder.append(specification)
        builder.append(", servicePartner=")
        builder.append(servicePartner)
        builder.append(")")
        return builder.toString()
    }
}
