/*
 * Holds popular-times data: day names, graph data, time labels and description texts.
 */
package app.poi

import java.time.LocalDate

/**
 * The default is today's index in WeekDays.DAYS, taken at construction, or -1 if today is absent.
 */
data class PopularTimesState(
  val currentDayIndex: Int = WeekDays.DAYS.indexOf(LocalDate.now().dayOfWeek),
  val days: List<String>,
  val graphData: List<GraphData>,
  val timeLabels: List<String>,
  val descriptionStatus: String,
  val descriptionRatio: String,
  val descriptionTime: String,
  val descriptionAvailability: AvailabilityStatus
)
