/*
 * Wraps opening hours as a string map, and toString reports the name OpeningHoursSection.
 */
package app.poi

data class OpeningHoursSection2(
  val openingHours: Map<String, String>
) {
  override fun toString(): String = "OpeningHoursSection(openingHours=$openingHours)"
}
