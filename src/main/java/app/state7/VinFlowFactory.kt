package app.state7

import Eu.K_2

/**
 * Builds a config flow for the request's VIN and wraps it with an error callback.
 */
internal class VinFlowFactory(val repository: VehicleRepository, private val useCase: CarStatus) : (VehicleRequestData) -> K_2 {
    override fun invoke(request: VehicleRequestData): K_2 {
        val vehicleRequest = VehicleRequestFlowFactory(repository, request.vin, null, null)
        // ConfigBlock(15) is passed as given; the two trailing nulls leave optional request fields
        // unset.
        val configFlow = repository.source.invoke(vehicleRequest, ConfigBlock(15), null)
        return K_2(configFlow, ErrorCallbackTask(this, null), 4)
    }
}
