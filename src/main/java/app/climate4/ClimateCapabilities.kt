package app.climate4

/**
 * The climate screen's temperature control: whether the car offers it, and whether it is usable for
 * the current status (AirConditionerViewModel turns it off when neither start nor stop is supported).
 */
data class ClimateCapabilities(
    val isTemperatureControlSupported: Boolean = true,
    val isTemperatureControlEnabled: Boolean = true,
) {
    fun withTemperatureControl(isEnabled: Boolean): ClimateCapabilities =
        copy(isTemperatureControlEnabled = isEnabled)
}
