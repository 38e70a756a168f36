package app.parking3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.FlowHelper
import app.places.ChargingFlowAction
import app.poi.SwitchedFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Same pattern as ObserveSourceJob, but updates a PaidParkingViewModel through
 * ParkingStateUpdater.
 */
class ObserveSourceStateJob(
    private val source: ChargingFlowAction,
    private val viewModel: PaidParkingViewModel
) : suspend (CoroutineScope) -> Unit {
    /** As the view model's Java launches it: the body, the continuation not yet bound. */
    constructor(
        source: ChargingFlowAction,
        viewModel: PaidParkingViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(source, viewModel)

    /** The view model's scope runs the body. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * collectLatest drops an in-flight update when the source emits again.
     */
    suspend fun run() {
        SwitchedFlow(FlowHelper.observe(source), 13)
            .collectLatest(ParkingStateUpdater(
                viewModel, null
            ) as suspend (Any?) -> Unit)
    }
}
