package app.kola

import app.vehicle.trigger.VehicleLoadedTrigger
import userproperty.DevicePlatformUserProperty
import userproperty.SystemModelIdUserProperty
import userproperty.VehicleStateUserProperty

/**
 * The values that callers build through this factory (app.vehicle.ui3.VehicleViewModel, as ResetUpdate):
 * 10 the "vehicle loaded" analytics event, 11 to 13 the user properties that say no vehicle is active.
 * The original, left out of the build, also holds the serializers, API clients and other lazies of ids
 * 0-9 and 14-28, which no caller builds through it.
 */
class LazyFactory(@JvmField val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        10 -> VehicleLoadedTrigger.INSTANCE
        // All three user properties use the same placeholder value when no vehicle is active.
        11 -> VehicleStateUserProperty("NO_ACTIVE_VEHICLE")
        12 -> DevicePlatformUserProperty("NO_ACTIVE_VEHICLE")
        13 -> SystemModelIdUserProperty("NO_ACTIVE_VEHICLE")
        else -> throw IllegalStateException("id $id left out")
    }
}
