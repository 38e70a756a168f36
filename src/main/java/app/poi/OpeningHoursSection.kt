/*
 * Wraps an untyped opening-hours map as DetailState's opening hours section.
 */
package app.poi

data class OpeningHoursSection(
    val openingHours: Map<*, *>
)
