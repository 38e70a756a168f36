package app.meldenor.flow

import app.action3.SuspendHandler
import app.collect.Flow2
import app.velmetro.prefs.FuelingSessionLoader
import app.velmetro.prefs.Settings2
import app.koin2.KoinModuleLambda

class SessionFetcher(
    private val repository: Settings2,
) : SuspendHandler<String, Flow2<*>> {

    /**
     * Returns the executor's flow for this session id; the id is passed to the loader unchanged,
     * with no empty check.
     */
    suspend fun fetchSession(sessionId: String) = repository.requestExecutor.execute(
        FuelingSessionLoader(repository, sessionId, null),
        KoinModuleLambda(17),
        KoinModuleLambda(18)
    )

    override suspend fun invoke(data: String) = fetchSession(data)
}
