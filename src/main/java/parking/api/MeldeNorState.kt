package parking.api

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The pay-to-fuel session that the user starts: its id once the backend gave one, what the user
 * entered, the start parameters and a station's location id (DetailsProvider's flow; the fuel
 * station screen loads the opened station by the start params that the map's pay-to-fuel link keeps).
 */
class MeldeNorState {
    @JvmField
    var sessionId: String? = null

    @JvmField
    val inputFlow = MutableStateFlow<Any?>(null)

    @JvmField
    var parameters: Any? = null

    @JvmField
    val locationFlow = MutableStateFlow<String?>(null)

    fun fetchSessionId(): String? = sessionId

    /** The fuelling session screen's name for [sessionId]: it loads that session by it (blank: the latest). */
    val stationId: String? get() = sessionId
}
