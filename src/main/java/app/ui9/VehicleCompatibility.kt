package app.ui9

/**
 * Which vehicle types a feature (a charging station, a service) reports itself compatible with; a null [types] means
 * the backend sent none.
 */
data class VehicleCompatibility(val types: List<VehicleCompatibilityType>?)

/** One compatibility type as the backend names it (e.g. "UNKNOWN", "NO_VEHICLE_INFORMATION"). */
data class VehicleCompatibilityType(val value: String)
