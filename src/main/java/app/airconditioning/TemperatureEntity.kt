/*
 * Temperature value with its unit kept as text, stored under the embedding field's column prefix.
 */
package app.airconditioning

data class TemperatureEntity(
    val value: Double,
    val unit: String,
)
