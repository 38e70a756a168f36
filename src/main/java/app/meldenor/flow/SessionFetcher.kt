/*
 * Loads a fuelling session by id via FuelingSessionLoader and callMapped. Unlike the sibling
 * handlers, it returns the Flow untyped (Flow<*>), so collectors must check item types themselves.
 */
package app.meldenor.flow

import app.action3.SuspendHandler
import kotlinx.coroutines.flow.Flow
import app.velmetro.prefs.FuelingSessionLoader
import app.velmetro.prefs.Settings2
import app.koin2.KoinModuleLambda

class SessionFetcher(
    private val repository: Settings2,
) : SuspendHandler<String, Flow<*>> {

    suspend fun fetchSession(sessionId: String) = repository.repository.callMapped(
        FuelingSessionLoader(repository, sessionId)::invoke,
        KoinModuleLambda(17),
        KoinModuleLambda(18)
    )

    override suspend fun handle(data: String) = fetchSession(data)
}
