/*
 * Resolves the charging-profiles capability into a flow of view modes and passes each one to a
 * StatusCollector sharing this loader and session view model; invoking the object ignores the
 * scope and calls run().
 */
package app.charging4

import app.account2.ResolveAction
import app.vehicle.delivery.CapabilityId
import app.flow10.CombinedLoader
import app.screens2.collectAndLoad
import app.settings8.ViewMode
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChargingProfilesLoader(
    private val repository: ResolveAction,
    private val source: CombinedLoader,
    private val state: ChargingSessionViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java hands it to runAction with a trailing completion argument, which is not needed here.
    constructor(repository: ResolveAction, source: CombinedLoader, state: ChargingSessionViewModel, completion: Continuation<*>?) : this(repository, source, state)

    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        // The cast checks only Flow, so a non-Flow result throws ClassCastException here, while
        // elements of another type fail only later.
        val capabilityFlow = repository.resolve(CapabilityId.ChargingProfiles) as Flow<ViewMode>
        capabilityFlow.collectAndLoad(
            StatusCollector(source, state)::run
        )
    }
}
