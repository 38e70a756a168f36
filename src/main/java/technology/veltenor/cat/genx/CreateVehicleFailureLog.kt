/*
 * Builds the log message for a failed vehicle registration only when invoked, including the
 * credentials' identifier.
 */
package technology.veltenor.cat.genx

private class CreateVehicleFailureLog(
    private val credentialsInfo: VehicleImpl.VehicleCredentialsInfo,
) : (() -> String) {
    override fun invoke(): String {
        return "createVehicle(): Failed to register vehicle with identifier = ${credentialsInfo.identifier} at 'CoreGenX'"
    }
}
