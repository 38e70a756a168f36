package app.measure

/**
 * A temperature: [value] in [unit].
 */
data class ClimateStatus(val value: Double, val unit: TemperatureUnit)
