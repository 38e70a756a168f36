package departure

/**
 * The departure settings operations whose progress the departure screens follow; [key] is the
 * operation's name as the backend reports it.
 */
enum class SettingsAction(@JvmField val key: String) {
    UpdateDepartureTimers("update-departure-timers"),
    UpdateMinSoc("update-minimal-soc"),
    UpdateTargetTemperature("update-target-temperature"),
}
