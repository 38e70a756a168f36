package app.vehiclehealth

/**
 * One section of the vehicle health report: its [kind] and the warnings found in it, each as the warning's text
 * resource and its optional detail resource (as app.vehicle.health.HealthScanItem shows them).
 */
data class SectionItem(
    val kind: SectionKind,
    val items: List<Pair<Int, Int?>>,
)
