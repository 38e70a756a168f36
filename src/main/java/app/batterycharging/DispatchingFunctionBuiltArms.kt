package app.batterycharging

import app.charging4.ChargingSessionViewModel
import app.charging4.onOpenChargingProfiles

/**
 * The arm of DispatchingFunction (DispatchingFunction.kt, R8's merged bound-method reference over some thirty charging
 * view model actions, left out of the build; see README) that a caller builds: kind 8,
 * `ChargingSessionViewModel::onOpenChargingProfiles`, which app.ui9.VehicleScreens hands to the charging session
 * content as its open-profiles action. Any other kind throws [IllegalStateException].
 */
class DispatchingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            8 -> (receiver as ChargingSessionViewModel).onOpenChargingProfiles().let { Unit }
            else -> throw IllegalStateException("arm $kind left out")
        }
    }
}
