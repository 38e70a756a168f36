package technology.veltenor.cat.genx

import kotlin.jvm.internal.Ref
import technology.veltenor.cat.lcclog.logWarn

internal class GenXResultCallback(
    private val manager: VehicleManagerImpl,
    private val holder: Ref.ObjectRef<GenXError?>,
    private val vehicleId: Vehicle.Identifier,
    private val kind: Int
) : (GenXError?) -> Any? {

    override fun invoke(error: GenXError?): Any? {
        // Any nonzero kind reports for unregisterAllVehicles; only zero for unregisterVehicle. The
        // first error is kept in the holder so the loop stops unregistering.
        if (error != null) {
            val call = if (kind != 0) "unregisterAllVehicles()" else "unregisterVehicle()"
            manager.logWarn("GenX", error) { "$call: Failed to unregister vehicle with identifier = $vehicleId." }
            holder.element = error
        }
        return Unit
    }
}
