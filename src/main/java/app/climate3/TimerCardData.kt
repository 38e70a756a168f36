/*
 * Display values for one timer card; frequency may be null.
 */
package app.climate3

data class TimerCardData(
    val id: Long,
    val name: String,
    val time: String,
    val frequency: String?,
    val isActive: Boolean,
)
