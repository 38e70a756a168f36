/*
 * Describes one stop in a route list: charger type, name, address, a marker, optional battery
 * start display and end text, optional charge and travel durations, and whether the row is
 * clickable. toString prints every field under the name Stop.
 */
package app.valvaria

internal data class StopItem(
    val isZensaNiaIconVisible: Boolean,
    val chargerType: String?,
    val name: String,
    val address: String,
    val indicator: Marker,
    val batteryStart: BatteryDisplay?,
    val batteryEnd: String?,
    val chargeDuration: String?,
    val distanceDuration: String?,
    val isClickable: Boolean,
) {

    override fun toString(): String =
        "Stop(isZensaNiaIconVisible=$isZensaNiaIconVisible, chargerType=$chargerType, name=$name, " +
            "address=$address, indicator=$indicator, batteryStart=$batteryStart, batteryEnd=$batteryEnd, " +
            "chargeDuration=$chargeDuration, distanceDuration=$distanceDuration, isClickable=$isClickable)"
}
