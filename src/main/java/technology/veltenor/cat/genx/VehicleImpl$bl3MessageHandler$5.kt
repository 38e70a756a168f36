/*
 * Forwards each BeaconInformation it is invoked with to verifyBeaconMajorMinor on the stored
 * receiver, which must be a VehicleImpl or the cast throws.
 */
package technology.veltenor.cat.genx

import technology.veltenor.cat.genx.protocol.data.BeaconInformation

internal class Bl3VerifyBeaconReference(
    private val receiver: Any?,
) : Function1<BeaconInformation, Unit> {
    override fun invoke(
        message: BeaconInformation,
    ) = (receiver as VehicleImpl).verifyBeaconMajorMinor(message)
}
