/*
 * Loads the initial garage vehicle for a list of account modes. The request runs through
 * ApiRequester.executeWithHandlers. Error results are then passed through a FlowTransform, and
 * success results are returned as they are.
 */
package app.vehicle.setup

import app.data.remote.ApiRequester
import app.vehicle.config.ConfigBlock
import app.di.modules5.FlowTransform
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.loader.Loader
import cz.prinenix.api.bff_garage.v2.GarageApi
import garage.render.modificationLabels
import app.vehicle.delivery.AccountMode

class VehicleSetupRepository(
    private val api: ApiRequester,
    private val sessionProvider: Loader
) {
    suspend fun loadInitialVehicle(
        statusSummary: List<AccountMode>
    ): Result<Any?> {
        val result = api.executeWithHandlers(
            block = {
                sessionProvider.loadNext<GarageApi>()
                    .getInitialVehicle(statusSummary.modificationLabels())
            },
            ConfigBlock(1),
            null,
        )
        val errorTransform = FlowTransform(this, 27)
        // Successful results pass through unchanged, errors go through the transform
        return when (result) {
            is SuccessResult -> result
            is ErrorResult -> errorTransform.invoke(result) as Result<Any?>
        }
    }
}
