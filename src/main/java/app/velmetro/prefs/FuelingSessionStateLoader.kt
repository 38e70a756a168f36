/*
 * Requests the state of one fueling session by the stored id, using the FuelingApi returned by
 * loadNext() on each call.
 */
package app.velmetro.prefs

import cz.prinenix.api.bff_fueling.v2.FuelingApi

class FuelingSessionStateLoader(
    private val settings: Settings2,
    private val sessionId: String,
) {

    suspend operator fun invoke() = run {
        val api = settings.logger.loadNext() as FuelingApi
        api.getFuelingSessionState(sessionId)
    }
}
