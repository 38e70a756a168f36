// Stand-in for the embedded multi-charge SDK's charging-session repository (the SDK's code is not available): it
// keeps the charging sessions that the app hands to it (by id, with what goes with each) in memory.
package session

data class ChargingSession(val id: String, val payload: Any?)

class ChargingSessionRepository {
    private val sessions = LinkedHashMap<String, ChargingSession>()

    /** Records the session [id] with its [payload] (replacing an earlier one of that id) and returns it. */
    fun update(id: String, payload: Any?): Result<ChargingSession> = runCatching {
        val session = ChargingSession(id, payload)
        synchronized(sessions) { sessions[id] = session }
        session
    }

    /** The sessions recorded so far, in the order they first came. */
    fun sessions(): List<ChargingSession> = synchronized(sessions) { sessions.values.toList() }
}
