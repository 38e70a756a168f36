package technology.veltenor.cat.genx

import kotlin.jvm.internal.FunctionReferenceImpl
import technology.veltenor.cat.genx.protocol.data.BeaconInformation

/**
 * Bound reference to VehicleImpl.verifyBeaconMajorMinor; a receiver that is not a VehicleImpl
 * makes invoke throw.
 */
internal class Bl3VerifyBeaconReference(
    receiver: Any?,
) : FunctionReferenceImpl(1, receiver, VehicleImpl::class.java, "verifyBeaconMajorMinor", "verifyBeaconMajorMinor(Ltechnology/veltenor/cat/genx/protocol/data/BeaconInformation;)V", 0), Function1<BeaconInformation, Unit> {
    override fun invoke(
        message: BeaconInformation,
    ) = (receiver as VehicleImpl).verifyBeaconMajorMinor(message)
}
