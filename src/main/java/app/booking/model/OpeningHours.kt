/*
 * One opening-hours entry: a day-range label, its first hours string and optional further strings.
 */
package app.booking.model

data class OpeningHours(
    val dayRange: String,
    val firstOpeningHours: String,
    val otherOpeningHours: List<String>?
)
