/*
 * Pairs a battery text value with the icon level that displays it.
 */
package app.valvaria

internal data class BatteryDisplay(
    val value: String,
    val level: BatteryIcon,
) {

    override fun toString(): String = "Battery(value=$value, level=$level)"
}
