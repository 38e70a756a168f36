package app.measure

/**
 * A temperature: [value] in [unit].
 */
data class ClimateStatus(val value: Double, val unit: TemperatureUnit) {
    /** The same value as a field, the form the Java gauge code reads (`status.temperature`). */
    @JvmField
    val temperature: Double = value
}
