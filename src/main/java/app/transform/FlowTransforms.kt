package app.transform

import app.screens2.debounceFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

/**
 * The step the status flows put between the selected vehicle's results and their per-vehicle load
 * (app.lock.VehicleStatusRepository; PlanLoader and LoadFlowProvider do the same with debounceFlow): the current result
 * only, so that a status load ends with its fetch (the status card's refresh, refreshWhenStale, holds the store's lock
 * until then and reads the stored status after it), and a failure of the upstream ends the flow quietly.
 */
object FlowTransforms {
    @JvmStatic
    fun mapResults(results: Flow<*>): Flow<Any?> = (results as Flow<Any?>).debounceFlow().take(1)
}
