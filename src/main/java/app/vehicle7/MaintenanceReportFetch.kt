/*
 * Requests the maintenance status report for one VIN. Each invocation gets a VehicleMaintenanceApi
 * from the repository's converter and returns the raw Retrofit response.
 */
package app.vehicle7

import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi
import cz.prinenix.api.bff_vehicle_maintenance.v3.MaintenanceStatusReportDto
import retrofit2.Response

class MaintenanceReportFetch(
    private val repository: RenderSettings,
    private val vin: String
) {
    suspend operator fun invoke() : Response<MaintenanceStatusReportDto> {
        val api = repository.converter.loadNext<VehicleMaintenanceApi>()
        return api.getVehicleMaintenanceReport(vin)
    }
}
