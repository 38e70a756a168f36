package app.meldenor.flow

import app.action3.SuspendHandler
import parking.api.MeldeNorState

class SessionIdStore(private val store: MeldeNorState): SuspendHandler<String, Unit> {

    override suspend fun handle(data: String) {
        // Each call overwrites the previous id; an empty string is stored as is.
        store.sessionId = data
    }

    /** Keeps the started fuelling session's id (the payment screen's name for [handle]). */
    suspend fun storeSessionId(sessionId: String) = handle(sessionId)
}
