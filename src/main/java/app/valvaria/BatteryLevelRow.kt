/*
 * Holds one battery slider row: its allowed range, current value and description text.
 */
package app.valvaria

data class BatteryLevelRow(
    val enabled: Boolean,
    val range: IntProgression,
    val value: Int,
    val descriptionText: String,
) {
    /**
     * Built once at construction, so a value of 45 gives "45%".
     */
    val percentText = "${value}%"
}
