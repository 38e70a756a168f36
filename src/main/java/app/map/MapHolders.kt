package app.map

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import map.overlay.RouteStop

/** A holder of the map's camera state. */
interface AccountModel

/** A holder of the map's centring state. */
interface AccountRepository

/** A source of the map's tile type. */
interface MapTileSource

/**
 * Holds the route stop that a search picked, for the map to show.
 */
class RouteStateHolder {
    @JvmField
    val mutableState = MutableStateFlow<RouteStop?>(null)

    @JvmField
    val state: StateFlow<RouteStop?> = mutableState.asStateFlow()

    fun set(value: RouteStop?) {
        mutableState.value = value
    }
}
