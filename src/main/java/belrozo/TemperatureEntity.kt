/*
 * Holds a stored temperature as a numeric value with its unit as a string.
 */
package belrozo

internal data class TemperatureEntity(
    val value: Double,
    val unit: String,
)
