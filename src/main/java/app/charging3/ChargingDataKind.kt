package app.charging3

/**
 * A charging setting or action whose backend operation the charging screens follow (the charging
 * content repository's flowFor): each kind names the operations of the "charging" service that
 * change it, as the backend reports them (the names that the operation results map), and the group of the
 * operation-request topic they are reported in (start and stop in one group, as the climate's).
 */
enum class ChargingDataKind(val operations: List<String>, val group: String = operations.single()) {
    BatteryCharging(listOf("start-charging", "stop-charging"), "start-stop-charging"),
    ChargeLimit(listOf("update-charge-limit")),
    ChargeMode(listOf("update-charge-mode")),
    ChargingProfiles(listOf("update-charging-profiles")),
    CareMode(listOf("update-care-mode")),
    CableLock(listOf("update-auto-unlock-plug")),
    ReducedCurrent(listOf("update-charging-current")),
}

/** The setting kinds under the name that the charge mode loader uses. */
typealias ChargingType = ChargingDataKind
