/*
 * Holds one timer card: id, name, optional time and frequency text, and active flag.
 */
package app.charging4

data class TimerCardData(
    val id: Long,
    val name: String,
    val time: String?,
    val frequency: String?,
    val isActive: Boolean
)
