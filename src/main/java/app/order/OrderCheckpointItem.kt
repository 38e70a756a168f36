/*
 * Holds one order checkpoint: icon resource, name, progress flags and optional texts.
 */
package app.order

data class OrderCheckpointItem(
    val iconResId: Int,
    val name: String,
    val isActive: Boolean,
    val isDone: Boolean,
    val dateInfo: String?,
    val message: String?,
    val estimatedDate: String?
)
