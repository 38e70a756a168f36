/*
 * Coroutine body that observes a charging flow source as a stream of place categories. For each
 * category it runs a SelectModeJob, which records the category on the PaymentViewModel and then
 * searches places for it.
 */
package app.parking3

import app.action3.FlowHelper
import app.places.ChargingFlowAction
import app.places.PlaceSearchFactory
import app.poi.SwitchedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow
import app.places2.PlaceCategory
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ObserveModeJob(
    private val source: ChargingFlowAction,
    private val viewModel: PaymentViewModel,
    private val modeSource: PlaceSearchFactory,
) : suspend (CoroutineScope) -> Unit {
    /** PaymentViewModel runs it as a coroutine body, with the continuation slot null. */
    constructor(source: ChargingFlowAction, viewModel: PaymentViewModel, modeSource: PlaceSearchFactory, continuation: Continuation<*>?) : this(source, viewModel, modeSource)

    /**
     * The scope argument goes unused, and all the work happens in run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * collectLatest cancels the running SelectModeJob when a new category arrives, so only the
     * newest category's search keeps delivering results.
     */
    suspend fun run() {
        (SwitchedFlow(FlowHelper.observe(source), 13) as Flow<PlaceCategory>)
            .collectLatest(SelectModeJob(
                viewModel = viewModel,
                source = modeSource
            ))
    }
}
