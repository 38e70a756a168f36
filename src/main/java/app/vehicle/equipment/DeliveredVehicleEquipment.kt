/*
 * Immutable value for a delivered equipment item with a name, a video URL and an optional
 * description and thumbnail. equals, hashCode and toString all cover these four fields.
 */
package app.vehicle.equipment

class DeliveredVehicleEquipment(
    override val name: String,
    override val videoUrl: String,
    override val description: String?,
    override val videoThumbnailUrl: String?
) : VehicleEquipment(name, videoUrl) {
    override fun hashCode(): Int {
        // A null description or thumbnail adds 0; with both null the hash is ((name*31 +
        // videoUrl)*31)*31.
        return (((name.hashCode() * 31 + videoUrl.hashCode()) * 31 + (description?.hashCode() ?: 0)) * 31) + (videoThumbnailUrl?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Requires this exact class, so an OrderedVehicleEquipment with identical fields is never
        // equal to this one.
        if (other !is DeliveredVehicleEquipment) return false

        if (name != other.name) return false

        if (videoUrl != other.videoUrl) return false

        if (description != other.description) return false

        if (videoThumbnailUrl != other.videoThumbnailUrl) return false

        return true
    }

    override fun toString(): String {
        return "DeliveredVehicleEquipment(name=$name, videoUrl=$videoUrl, description=$description, videoThumbnailUrl=$videoThumbnailUrl)"
    }
}
