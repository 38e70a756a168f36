/*
 * Immutable value for an ordered equipment item that carries the same four fields as the delivered
 * variant and also overrides equals, hashCode and toString over all of them.
 */
package app.vehicle.equipment

class OrderedVehicleEquipment(
    override val name: String,
    override val videoUrl: String,
    override val description: String?,
    override val videoThumbnailUrl: String?
) : VehicleEquipment(name, videoUrl) {
    override fun hashCode(): Int {
        // A null field adds 0, so two items that differ only by null versus absent values hash the
        // same way.
        return (((name.hashCode() * 31 + videoUrl.hashCode()) * 31 + (description?.hashCode() ?: 0)) * 31) + (videoThumbnailUrl?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The class check keeps ordered items apart from delivered ones even when all four fields
        // match.
        if (other !is OrderedVehicleEquipment) return false

        if (name != other.name) return false

        if (videoUrl != other.videoUrl) return false

        if (description != other.description) return false

        if (videoThumbnailUrl != other.videoThumbnailUrl) return false

        return true
    }

    override fun toString(): String {
        return "OrderedVehicleEquipment(name=$name, videoUrl=$videoUrl, description=$description, videoThumbnailUrl=$videoThumbnailUrl)"
    }
}
