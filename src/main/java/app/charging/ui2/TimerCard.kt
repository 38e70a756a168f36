/*
 * A departure timer's id, flags and texts; airConditioning and charging are optional.
 */
package app.charging.ui2

data class TimerCard(
    val id: Long,
    val enabled: Boolean,
    val name: String,
    val time: String,
    val frequency: String,
    val airConditioning: String?,
    val charging: String?,
)
