/*
 * Vehicle maintenance snapshot: capture time, mileage, and days and distance left until inspection
 * and oil service, all nullable.
 */
package app.booking.model

import app.measure.Distance
import java.time.OffsetDateTime

data class MaintenanceReport(
    val capturedAt: OffsetDateTime?,
    val inspectionDueInDays: Int?,
    val inspectionDueDistance: Distance?,
    val mileage: Distance?,
    val oilServiceDueInDays: Int?,
    val oilServiceDueDistance: Distance?,
)
