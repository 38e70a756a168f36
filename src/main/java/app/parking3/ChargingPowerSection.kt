package app.parking3

/**
 * Chips, slider and availability toggle for charging power.
 */
data class ChargingPowerSection(
    val chips: List<Any>,
    val slider: SliderState,
    val availableOnly: Boolean
)
