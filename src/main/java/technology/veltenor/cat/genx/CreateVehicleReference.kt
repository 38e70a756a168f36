/*
 * Exposes the receiver's createVehicle as a function value, forwarding the credentials and
 * returning its Result unchanged.
 */
package technology.veltenor.cat.genx

import technology.cariad.cat.utility.result.Result

private class CreateVehicleReference(
    private val receiver: VehicleManagerImpl,
) : (VehicleImpl.VehicleCredentialsInfo) -> Result<VehicleImpl, GenXError> {

    override fun invoke(credentialsInfo: VehicleImpl.VehicleCredentialsInfo): Result<VehicleImpl, GenXError> {
        return receiver.createVehicle(credentialsInfo)
    }
}
