/*
 * Collector that routes flow values into a ChipsViewModel by kind: kind 0 stores route waypoints
 * in pendingPlaces, kinds 1 and 2 turn device and vehicle positions into availability flags on the
 * view state, and any other kind stores the place to edit. Equality and hashing use the per-kind
 * function reference.
 */
package app.places3

import app.location3.GeoLocation
import app.places2.FavouritePlace
import app.route2.Waypoint
import app.vehicle3.VehiclePosition
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

// kind selects which view model callback the collected values are forwarded to
public class ViewModelFlowAdapter(
    private val owner: ChipsViewModel,
    private val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> kotlin.jvm.internal.AdaptedFunctionReference(2, owner, ChipsViewModel::class.java, "onRouteWaypoints", "onRouteWaypoints(Ljava/util/List;)V", 4)
            1 -> kotlin.jvm.internal.AdaptedFunctionReference(2, owner, ChipsViewModel::class.java, "onDeviceLocation", "onDeviceLocation(Lcz/beldavik/prinenix/library/devicelocation/model/DeviceLocation;)V", 4)
            2 -> kotlin.jvm.internal.AdaptedFunctionReference(2, owner, ChipsViewModel::class.java, "onVehicleLocation", "onVehicleLocation(Lcz/beldavik/prinenix/library/mapvehicle/model/VehiclePosition;)V", 4)
            else -> kotlin.jvm.internal.AdaptedFunctionReference(2, owner, ChipsViewModel::class.java, "onFavouritePlaceToEdit", "onFavouritePlaceToEdit(Lcz/beldavik/prinenix/library/mapplaces/model/FavouritePlace;)V", 4)
        }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null emission gives null pendingPlaces, and each element must be a Pair with a
                // Waypoint as its second value.
                val value_ = value as List<*>?
                owner.pendingPlaces = value_?.let { it.map { (it as Pair<*, *>).second as Waypoint } }
            }
            1 -> {
                // Only presence matters here: a location sets isDevicePositionAvailable to true
                // and a null emission sets it to false, through a copy of the current state
                // written back with setState.
                val value_ = value as GeoLocation?
                owner.setState(owner.getState().copy(isDevicePositionAvailable = value_ != null))
            }
            2 -> {
                // Works the same as kind 1 but for the vehicle, so a null position marks the
                // vehicle position unavailable.
                val value_ = value as VehiclePosition?
                owner.setState(owner.getState().copy(isVehiclePositionAvailable = value_ != null))
            }
            else -> {
                // A null emission clears the place to edit.
                owner.favouritePlace = value as FavouritePlace?
            }
        }
    }

    override fun equals(other: Any?): Boolean = other is FlowCollector<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
