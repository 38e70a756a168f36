package app.vehicle.health

import app.backup.VehicleServicesViewModel
import app.vehicle.delivery.Capabilities
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Function reference adapter shared by several view models; [kind] selects the handler
 * that is called on the bound receiver.
 *
 * The kinds that callers build (CallbackDispatcher.kt, left out of the build, holds every arm of the merged class):
 * 0 and 1 CapabilitiesCollector's WarningsViewModel::onDemoState, 2 and 3 CollectCapabilitiesCoroutine's
 * VehicleServicesViewModel::onUpdateCapabilities (the owner, name and signature those callers give; the merged class
 * named a BatteryViewModel that exists nowhere there). Any other kind throws [IllegalStateException].
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * The dispatcher stores no state of its own; each call casts receiver and arguments to the
     * types that kind expects, so a mismatched kind fails with a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 call the same handler, so both function references feeding one flow
            // chain can share this class.
            0, 1 -> {
                (receiver as WarningsViewModel).onDemoState(p1 as Capabilities)
                Unit
            }
            2, 3 -> {
                (receiver as VehicleServicesViewModel).onUpdateCapabilities(p1 as Capabilities)
                Unit
            }
            else -> throw IllegalStateException("CallbackDispatcher kind $kind is built by no caller")
        }
    }
}
