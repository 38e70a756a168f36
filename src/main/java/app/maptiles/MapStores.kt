package app.maptiles

import app.map.AccountModel
import app.map.AccountRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import map.overlay.CameraPosition
import map.overlay.MapGeometry
import map.overlay.NoViewport

/**
 * The map's camera: the target it is asked to move to (a point, an area, or a clear event) and
 * the last position it reported.
 */
class MapState : AccountModel {
    // No target at first: NoViewport, the map view model's own first zoom (its zoom collector casts every value to a
    // MapGeometry).
    @JvmField
    val mutableState = MutableStateFlow<Any?>(NoViewport)

    @JvmField
    val state: StateFlow<Any?> = mutableState.asStateFlow()

    @JvmField
    val mutableCameraState = MutableStateFlow<CameraPosition?>(null)

    @JvmField
    val cameraState: StateFlow<CameraPosition?> = mutableCameraState.asStateFlow()
}

/**
 * What the map is centred on; null when nothing is.
 */
class MapController : AccountRepository {
    @JvmField
    val mutableState = MutableStateFlow<Any?>(null)

    @JvmField
    val state: StateFlow<Any?> = mutableState.asStateFlow()

    /** The pin tapped on the map (ResultSink). */
    fun set(value: map.overlay.RouteStop?) {
        mutableState.value = value
    }
}

/**
 * The device position shown on the map.
 */
class ProfileService {
    @JvmField
    val mutableState = MutableStateFlow<Any?>(null)

    @JvmField
    val state: StateFlow<Any?> = mutableState.asStateFlow()
}

/**
 * One-off map events (such as an overlay tap), delivered to the current collectors only.
 */
class AccountService {
    @JvmField
    val channel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    @JvmField
    val state: SharedFlow<Any?> = channel.asSharedFlow()
}

/**
 * A list of map items (pins, polygons or polylines), replaced as a whole.
 */
open class RemoteService {
    @JvmField
    val mutableState = MutableStateFlow<List<Any?>>(emptyList())

    @JvmField
    val state: StateFlow<List<Any?>> = mutableState.asStateFlow()

    fun set(value: List<Any?>) {
        mutableState.value = value
    }
}

/** The polylines shown on the map. */
class SessionStore : RemoteService()

/** The polygons shown on the map. */
class ApiConfig : RemoteService()

/**
 * The area or point that the map should show all of: the camera target of the map's [camera] (what its view model's
 * zoom collector reads), or one of its own when it is given none.
 */
class BoundsHolder(camera: MapState? = null) {
    @JvmField
    val mutableState: MutableStateFlow<Any?> = camera?.mutableState ?: MutableStateFlow<Any?>(null)

    @JvmField
    val state: StateFlow<Any?> = mutableState.asStateFlow()

    fun set(value: MapGeometry) {
        mutableState.value = value
    }
}
