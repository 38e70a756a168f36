package technology.veltenor.cat.genx

import kotlin.jvm.internal.F_2

internal class GenXResultCallback(
    private val manager: VehicleManagerImpl,
    private val holder: F_2,
    private val vehicleId: Vehicle.Identifier,
    private val kind: Int
) : (GenXError?) -> Any? {

    override fun invoke(error: GenXError?): Any? {
        // Any nonzero kind goes to handleUnregisterAllResult; only zero goes to
        // handleUnregisterVehicleResult.
        if (kind != 0) {
            return manager.handleUnregisterAllResult(holder, vehicleId, error)
        } else {
            return manager.handleUnregisterVehicleResult(holder, vehicleId, error)
        }
    }
}
