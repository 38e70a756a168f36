/*
 * Collects the view model's updates as a flow, running the SuspendActionLambda step on each value;
 * the terminal collect only drives onEach. Launched as a coroutine block, it suspends until the
 * updates flow completes.
 */
package app.climate4

import app.heating.SuspendActionLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class StartupCollector(private val viewModel: GarageViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form StartCollectorsAction launches (Java passes the coroutine's completion, not needed here). */
    constructor(viewModel: GarageViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = collectStartup()

    suspend fun collectStartup() {
        FlowHelper.asFlow(viewModel.updates).onEach(SuspendActionLambda(null, viewModel, 21)).collect()
    }
}
