package references

import car.version.PiloPaVersion
import tordelin.connection.ConnectionManager

/**
 * A bound function reference as R8 merged it (arity, receiver, owner class, name, JVM signature, flags, and the
 * reference's [kind]): kind 21 is ConnectionManager::onReceivedPiloPaVersion, the callback the manager hands its first
 * connection (tordelin.connection.VehicleLink) for the car's park assist version; no other kind is built.
 */
class VersionCallbackReference(
    @JvmField val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    private val kind: Int,
) : (PiloPaVersion) -> Unit {
    override fun invoke(version: PiloPaVersion) {
        when (kind) {
            21 -> (receiver as ConnectionManager).onReceivedPiloPaVersion(version)
            else -> throw IllegalStateException("references.VersionCallbackReference kind $kind is built by no caller")
        }
    }
}
