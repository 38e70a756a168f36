/*
 * Holds one maintenance snapshot; every field is nullable, so any reading may be absent.
 */
package app.settings8

import app.measure.Distance
import java.time.OffsetDateTime

data class MaintenanceStatusReport(
    val capturedAt: OffsetDateTime?,
    val inspectionDueInDays: Int?,
    val inspectionDue: Distance?,
    val mileage: Distance?,
    val oilServiceDueInDays: Int?,
    val oilServiceDue: Distance?
)
