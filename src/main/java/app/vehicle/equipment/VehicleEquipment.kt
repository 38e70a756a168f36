package app.vehicle.equipment

/**
 * An item of a vehicle's equipment with the video that shows it: of a delivered or of an ordered vehicle.
 */
sealed class VehicleEquipment(open val name: String, open val videoUrl: String) {
    abstract val description: String?
    abstract val videoThumbnailUrl: String?
}
