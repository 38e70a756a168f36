/*
 * Modification state holding a time text and whether it is an appointment.
 */
package app.market.texts

import app.ui9.ModificationState

data class TimeSlot(val time: String, val isAppointment: Boolean) : ModificationState()
