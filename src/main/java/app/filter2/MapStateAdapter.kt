/*
 * Routes values from several map flows into one shared view-model state. Each collector class
 * builds an adapter with a fixed slot number. For most slots, emit copies the current State and
 * replaces the field for that slot. Slot 1 instead hands the list to onPins.
 */
package app.filter2

import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.FlowCollector
import map.overlay.DevicePosition
import map.overlay.MapTileType
import map.overlay.Zoom

// Forwards each emitted value to the view-model callback selected by functionNumber.
class MapStateAdapter(
        private val listener: FilterItemsViewModel,
        private val functionNumber: Int
): FlowCollector<Any?> {

        /**
         * Maps the slot to a bound function reference that only equals and hashCode use. Any
         * number above 4 maps to onZoom, which matches emit's else branch.
         */
        private val functionReference: KFunction<*> get() = when (functionNumber){
            0 -> listener::onDevicePosition
            1 -> listener::onPins
            2 -> listener::onPolygons
            3 -> listener::onPolylines
            4 -> listener::onTileType
            else -> listener::onZoom
        }

        override suspend fun emit(value: Any?) {
            when(functionNumber){
                0 -> listener.setState((listener.state as State).copy(
                        devicePosition = value as DevicePosition
                ))
                // This is the only branch that does not copy State here; the list goes to onPins
                // unchanged.
                1 -> listener.onPins(value as List<*>)
                2 -> listener.setState((listener.state as State).copy(
                        polygons = value as List<map.overlay.Polygon>
                ))
                3 -> listener.setState((listener.state as State).copy(
                        polylines = value as List<*>
                ))
                4 -> listener.setState((listener.state as State).copy(
                        mapTileType = value as MapTileType
                ))
                else -> listener.setState((listener.state as State).copy(
                        zoom = value as Zoom
                ))
            }
        }

        /**
         * Bound references compare their receivers too, so adapters are equal only for the same
         * listener and the same resolved function. Slots 5 and 9 therefore compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is FlowCollector<*> &&
                    other is MapStateAdapter &&
                    functionReference == other.functionReference
        }

        override fun hashCode(): Int {
            return functionReference.hashCode()
        }
    }
