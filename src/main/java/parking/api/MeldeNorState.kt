package parking.api

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The pay-to-fuel session that the user starts: its id once the backend gave one, what the user
 * entered, the start parameters and the opened station's location id (the fuel station screen
 * loads the station by it).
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
