package app.cards

import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.fuel.FuelingSession
import app.ui9.FuelingMappers
import app.velmetro.prefs.Settings2
import cz.prinenix.api.bff_fueling.v2.FuelingApi
import cz.prinenix.api.bff_fueling.v2.FuelingSessionsDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import retrofit2.Response
import session.SessionStateStore

/**
 * The fueling sessions feed of the fueling profile (ProfileViewModel's SessionSource): the user's fueling sessions
 * from the fueling API (through the fueling API's requester and loader, [Settings2]), each mapped to the app's
 * session. They are loaded when the feed is collected and again whenever the running session's state changes (the
 * [SessionStateStore] that the profile's history follows), so a session that just ended is in the list. A failed
 * load (an error result or an unsuccessful answer) emits nothing; the last list stays.
 */
class FuelingSessionsFeed(
    private val settings: Settings2,
    private val sessionState: SessionStateStore,
) : CardEventSource {

    override fun execute(params: Unit): Flow<List<FuelingSession>> =
        sessionState.state.map { load() }.filterNotNull()

    private suspend fun load(): List<FuelingSession>? {
        val requester: ApiRequester = settings.repository
        val result = requester.callSafely { settings.logger.loadNext<FuelingApi>().getFuelingSessions() }
        val response = (result as? SuccessResult<*>)?.value as? Response<*> ?: return null
        val body = response.body() as? FuelingSessionsDto ?: return null
        return body.sessions.map(FuelingMappers::toFuelingSession)
    }
}
