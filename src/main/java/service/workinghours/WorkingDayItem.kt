/*
 * Pairs a day label or day range with its formatted time strings.
 */
package service.workinghours

data class WorkingDayItem(
  val day: String,
  val time: List<String>
)
