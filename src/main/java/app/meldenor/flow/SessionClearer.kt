package app.meldenor.flow

import app.action3.SuspendHandler
import app.collect.Flow2
import app.flow3.Result2
import app.velmetro.prefs.FuelingSessionStateLoader
import app.velmetro.prefs.Settings2
import app.koin2.KoinModuleLambda

class SessionClearer(
    private val repository: Settings2,
) : SuspendHandler<String, Flow2<Result2<Unit>>> {

    /**
     * Loads the session state for this id through the request executor; the result flow carries
     * Unit on success.
     */
    suspend fun clearSession(sessionId: String) = repository.requestExecutor.execute(
        FuelingSessionStateLoader(repository, sessionId, null),
        KoinModuleLambda(19),
        KoinModuleLambda(20)
    )

    override suspend fun invoke(data: String) = clearSession(data)
}
