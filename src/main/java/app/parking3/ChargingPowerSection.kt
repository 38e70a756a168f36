package app.parking3

import androidx.annotation.StringRes

/**
 * Chips, slider and availability toggle for charging power.
 */
data class ChargingPowerSection(
    val chips: List<Chip>,
    val slider: SliderState,
    val availableOnly: Boolean
) {
    /** A charging speed chip (a [SpeedOption]): its label and whether its speed is chosen. */
    interface Chip {
        @get:StringRes
        val labelRes: Int
        val isSelected: Boolean
    }
}
