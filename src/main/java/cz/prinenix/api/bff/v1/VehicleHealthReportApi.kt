package cz.prinenix.api.bff.v1

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Provides vehicle health reports.
 */
interface VehicleHealthReportApi {

    /**
     * Provides a vehicle warning lights report.
     *
     * @return [Response] with body of type [WarningLightsReportDto]
     */
    @GET("api/v1/vehicle-health-report/warning-lights/{vin}")
    suspend fun getVehicleWarningsLightsReport(
        @Path("vin") vin: String
    ): Response<WarningLightsReportDto>

}
