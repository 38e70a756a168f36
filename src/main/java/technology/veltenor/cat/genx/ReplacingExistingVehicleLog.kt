/*
 * Builds, only when invoked, the message saying an existing vehicle will be unregistered, using
 * the vehicle's string form and the credentials' identifier.
 */
package technology.veltenor.cat.genx

private class ReplacingExistingVehicleLog(
    private val existingVehicle: VehicleImpl,
    private val credentialsInfo: VehicleImpl.VehicleCredentialsInfo,
) : (() -> String) {
    override fun invoke(): String {
        val identifier = credentialsInfo.identifier
        return "registerOrUpdate(): Previous existing vehicle $existingVehicle for $identifier will be unregistered"
    }
}
