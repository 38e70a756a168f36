/*
 * Builds the log message for a successful vehicle registration only when invoked, naming the
 * credentials' identifier.
 */
package technology.veltenor.cat.genx

private class CreateVehicleSuccessLog(
    private val credentialsInfo: VehicleImpl.VehicleCredentialsInfo,
) : (() -> String) {
    override fun invoke(): String {
        return ("createVehicle(): Successfully registered vehicle with identifier = ${credentialsInfo.identifier}")
    }
}
