package app.parking3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.FlowHelper
import app.places.ChargingFlowAction
import app.poi.SwitchedFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the observed source with collectLatest, so a newer emission cancels an update still
 * running for an older one.
 */
class ObserveSourceJob(
    private val source: ChargingFlowAction,
    private val viewModel: GasStationViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** As the view model's Java launches it: the body, the continuation not yet bound. */
    constructor(
        source: ChargingFlowAction,
        viewModel: GasStationViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(source, viewModel)

    /** The view model's scope runs the body. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Suspends until the collecting coroutine is cancelled.
     */
    suspend fun run() {
        SwitchedFlow(FlowHelper.observe(source), 13)
            .collectLatest(
                GasStationStateUpdater(
                    viewModel, null
                ) as suspend (Any?) -> Unit
            )
    }

}
