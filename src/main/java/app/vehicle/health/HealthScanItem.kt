package app.vehicle.health

/**
 * Each warning pairs an Int with an optional Int that may be null.
 */
data class HealthScanItem(val label: String, val icon: Int, val warnings: List<Pair<Int, Int?>>) {
    /** The category's name and icon, as the report screen names them. */
    val title: String get() = label
    val iconRes: Int get() = icon
}
