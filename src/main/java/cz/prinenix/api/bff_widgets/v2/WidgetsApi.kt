/*
 * Declares one suspending Retrofit GET that puts the VIN into the URL path and returns the whole
 * HTTP response, not just the body.
 */
package cz.prinenix.api.bff_widgets.v2

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface WidgetsApi {

    @GET("api/v2/widgets/vehicle-status/{vin}")
    suspend fun getVehicleStatusWidget(@Path("vin") vin: String): Response<VehicleStatusWidgetDto>
}
