/*
 * Handles a rename request by first checking the name with the validator. An invalid name yields a
 * one-item flow holding an ErrorResult. A valid name is wrapped and sent through the client's
 * renameVehicle. Each success result then starts ConnectivityInitializer through
 * CheckVehicleContinuation.
 */
package app.flow14

import app.binding2.RepositoryBinding as VehicleApi
import app.binding2.renameVehicle
import errors.ValidationError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import app.settings8.VehiclePatch as VehicleName
import app.flow3.Result as DataResult
import app.flow3.ErrorResult
import app.action3.SuspendHandler
import app.account2.UsernameValidator

internal class VehicleRequestHandler(
    val nameValidator: UsernameValidator,
    val client: VehicleApi,
    val connectivityStarter: ConnectivityInitializer
) : SuspendHandler<VehicleParams, Flow<DataResult<*>>> {
    override suspend fun handle(params: VehicleParams): Flow<DataResult<*>> =
        validateParams(params)

    fun validateParams(params: VehicleParams): Flow<DataResult<*>> {
        return nameValidator.isValidUsername(params.name).let { result ->
            if (!result)
                // No client call is made on this path, and the error message includes the rejected
                // name.
                return flowOf(ErrorResult(ValidationError("Vehicle name ${params.name} is invalid")))

            val normalizedLabel = VehicleName(params.name)

            return client.renameVehicle(params.vin, normalizedLabel)
                .onEach(CheckVehicleContinuation(this))
        }
    }
}
