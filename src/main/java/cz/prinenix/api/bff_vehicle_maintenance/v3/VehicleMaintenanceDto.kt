/*
 * Response body of getVehicleServiceInformation, bundling maintenance report, preferred partner,
 * predictive maintenance and customer service sections. Each section is nullable with a null
 * default, so callers must handle any of them missing.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

data class VehicleMaintenanceDto(
    @Json(name = "maintenanceReport")
    val maintenanceReport: MaintenanceStatusReportDto? = null,
    @Json(name = "preferredServicePartner")
    val preferredServicePartner: ServicePartnerDto? = null,
    @Json(name = "predictiveMaintenance")
    val predictiveMaintenance: VehiclePredictiveMaintenanceDto? = null,
    @Json(name = "customerService")
    val customerService: CustomerServiceDto? = null,
)
