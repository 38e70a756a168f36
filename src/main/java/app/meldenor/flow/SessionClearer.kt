/*
 * Runs FuelingSessionStateLoader for one session id through the settings repository's callMapped
 * and exposes the result as a Flow of Result2<Unit>. handle forwards the generic handler's
 * argument to clearSession.
 */
package app.meldenor.flow

import app.action3.SuspendHandler
import kotlinx.coroutines.flow.Flow
import app.flow3.Result2
import app.velmetro.prefs.FuelingSessionStateLoader
import app.velmetro.prefs.Settings2
import app.koin2.KoinModuleLambda

class SessionClearer(
    private val repository: Settings2,
) : SuspendHandler<String, Flow<Result2<Unit>>> {

    suspend fun clearSession(sessionId: String) = repository.repository.callMapped(
        FuelingSessionStateLoader(repository, sessionId)::invoke,
        KoinModuleLambda(19),
        KoinModuleLambda(20)
    ) as Flow<Result2<Unit>>

    override suspend fun handle(data: String) = clearSession(data)
}
