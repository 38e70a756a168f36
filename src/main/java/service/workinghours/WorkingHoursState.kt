/*
 * Holds info-line visibility, working hours, phone, email and an optional error.
 */
package service.workinghours

import app.state5.Listener

data class State(
  val showInfoLine: Boolean,
  val workingHours: List<WorkingDayItem>,
  val infoLine: String,
  val email: String,
  val error: app.state5.ErrorInfo?,
) : Listener
