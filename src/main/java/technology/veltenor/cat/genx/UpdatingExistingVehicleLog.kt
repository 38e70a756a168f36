/*
 * Builds, only when invoked, the message saying an existing vehicle, shown by its string form,
 * will be updated.
 */
package technology.veltenor.cat.genx

private class UpdatingExistingVehicleLog(
    private val existingVehicle: VehicleImpl,
) : (() -> String) {
    override fun invoke(): String {
        return "registerOrUpdate(): Previous existing vehicle $existingVehicle will be updated"
    }
}
