/*
 * Carries one maintenance reading: capture time, mileage, and the days and kilometres left until
 * inspection and oil service.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json


/**
 * Every property is nullable with a null default, so a report can hold any subset of values,
 * including none.
 */
data class MaintenanceStatusReportDto (

    @Json(name = "capturedAt")
    val capturedAt: java.time.OffsetDateTime? = null,

    @Json(name = "inspectionDueInDays")
    val inspectionDueInDays: kotlin.Int? = null,

    @Json(name = "inspectionDueInKm")
    val inspectionDueInKm: kotlin.Int? = null,

    @Json(name = "mileageInKm")
    val mileageInKm: kotlin.Int? = null,

    @Json(name = "oilServiceDueInDays")
    val oilServiceDueInDays: kotlin.Int? = null,

    @Json(name = "oilServiceDueInKm")
    val oilServiceDueInKm: kotlin.Int? = null

)
