package parking.api

import kotlinx.coroutines.flow.MutableStateFlow
import map.overlay.GeoLocation

/**
 * The pay-to-fuel session that the user starts: its id once the backend gave one, what the user
 * entered, the start parameters and the station's location.
 */
class MeldeNorState {
    @JvmField
    var sessionId: String? = null

    @JvmField
    val inputFlow = MutableStateFlow<Any?>(null)

    @JvmField
    var parameters: Any? = null

    @JvmField
    val locationFlow = MutableStateFlow<GeoLocation?>(null)

    fun fetchSessionId(): String? = sessionId
}
