package app.transform

import app.screens2.debounceFlow
import kotlinx.coroutines.flow.Flow

/**
 * The step the status flows put between the selected vehicle's results and their per-vehicle load
 * (app.lock.VehicleStatusRepository; PlanLoader and LoadFlowProvider do the same with debounceFlow): the results pass
 * unchanged, and a failure of the upstream ends the flow quietly.
 */
object FlowTransforms {
    @JvmStatic
    fun mapResults(results: Flow<*>): Flow<Any?> = (results as Flow<Any?>).debounceFlow()
}
