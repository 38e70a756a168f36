package app.vehicle7

import app.vehicle.delivery.Vin
import cz.prinenix.api.bff.v1.VehicleInformationApi
import cz.prinenix.api.bff.v1.VehicleInformationDto
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * The request block of the vehicle information fetch (VehicleDataFlowFactory2): fetches the information of the VIN
 * fixed at construction, as [VehicleRendersFetch] fetches its renders. [completion] is the suspend block's completion
 * as its callers pass it (null for a fresh block).
 */
class GetVehicleInformationContinuation(
    private val repository: RenderConfig,
    private val vin: Vin,
    val completion: Continuation<*>?,
) : suspend () -> Response<VehicleInformationDto> {
    override suspend fun invoke(): Response<VehicleInformationDto> {
        // The API is resolved on every invocation rather than cached.
        val api = repository.converter.loadNext<VehicleInformationApi>()
        return api.getVehicleInformation(vin.value)
    }
}
