/*
 * Runs as a suspend lambda on a coroutine scope, observing the given data provider. It collects
 * every emission into a ViewModelCallbackAdapter bound to the view model with kind 2.
 */
package app.charging4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper
import app.flow10.DataProvider

internal class TimerFlowCollector(
    private val flow: DataProvider,
    private val viewModel: ChargingStationViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(flow: DataProvider, viewModel: ChargingStationViewModel, completion: Continuation<*>?) : this(flow, viewModel)

    /**
     * The scope argument is ignored; invoking just runs the collection.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // Collection suspends until the observed flow completes or the coroutine is cancelled.
        FlowHelper.observe(flow)
            .collect(ViewModelCallbackAdapter(viewModel, 2))
    }
}
