package trajectory

/**
 * Outer measures of a vehicle in metres, taken from the rear axis for the overhangs.
 */
data class VehicleDimensions(
    val length: Double,
    val width: Double,
    val wheelbase: Double,
    val frontOverhang: Double,
    val rearOverhang: Double,
)
