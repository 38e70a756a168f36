/*
 * Fetches renders for one VIN. Each call gets a VehicleInformationApi from the repository's
 * converter and returns the unprocessed Retrofit response.
 */
package app.vehicle7

import cz.prinenix.api.bff.v1.VehicleInformationApi
import cz.prinenix.api.bff.v1.RendersDto
import retrofit2.Response

class VehicleRendersFetch(
    private val repository: RenderConfig,
    private val vin: String
) {
    suspend operator fun invoke() : Response<RendersDto> {
        val api = repository.converter.loadNext<VehicleInformationApi>()
        return api.getVehicleRenders(vin)
    }
}
