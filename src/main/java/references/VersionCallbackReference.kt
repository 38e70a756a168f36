package references

import car.version.PiloPaVersion
import kotlin.jvm.internal.FunctionReferenceImpl
import tordelin.connection.ConnectionManager

/**
 * A bound function reference as R8 merged it (arity, receiver, owner class, name, JVM signature, flags, and the
 * reference's [kind]): kind 21 is ConnectionManager::onReceivedPiloPaVersion, the callback the manager hands its first
 * connection (tordelin.connection.VehicleLink) for the car's park assist version; no other kind is built.
 */
class VersionCallbackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (PiloPaVersion) -> Unit {
    override fun invoke(p1: PiloPaVersion) {
        when (kind) {
            21 -> (boundReceiver as ConnectionManager).onReceivedPiloPaVersion(p1)
            else -> throw IllegalStateException("references.VersionCallbackReference kind $kind is built by no caller")
        }
    }
}
