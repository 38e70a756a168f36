/*
 * Starts a fuelling session: requestRoute hands the StartSessionRequest to
 * StartFuelingSessionLoader through callMapped with two mapping lambdas. The returned Flow is cast
 * to carry Result2<String> items for the caller to collect.
 */
package app.meldenor.flow

import app.action3.SuspendHandler
import kotlinx.coroutines.flow.Flow
import app.flow3.Result2
import app.velmetro.prefs.Settings2
import app.velmetro.prefs.StartFuelingSessionLoader
import app.koin2.KoinModuleLambda
import fueling2.StartSessionRequest

class RouteRequest(
    private val repository: Settings2,
) : SuspendHandler<StartSessionRequest, Flow<Result2<String>>> {

    fun requestRoute(request: StartSessionRequest) =
        repository.repository.callMapped(
            StartFuelingSessionLoader(repository, request)::invoke,
            KoinModuleLambda(21),
            KoinModuleLambda(22)
        ) as Flow<Result2<String>>

    override suspend fun handle(data: StartSessionRequest) = requestRoute(data)
}
