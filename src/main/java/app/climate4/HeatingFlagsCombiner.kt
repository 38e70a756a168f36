/*
 * Merges four capability flows from the battery use case (seat heating, external battery power,
 * immediate AC start, automatic window heating) into one collection, so each value reaches the
 * same collector in whatever order the flows emit. As a suspend block over CoroutineScope it can
 * be launched directly, though the scope is unused. Collection ends only when all four flows
 * complete.
 */
package app.climate4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.climate6.CommissionSpec
import app.messaging.ViewModelAction
import app.poi.IndexedFlowCollector
import kotlinx.coroutines.flow.merge

class HeatingFlagsCombiner(private val viewModel: ClimateViewModel) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(viewModel: ClimateViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = combine()

    suspend fun combine() {
        merge(viewModel.batteryUseCase.buildFlow(CommissionSpec.HeatSeats), viewModel.batteryUseCase.buildFlow(CommissionSpec.ExternalBatteryPower), viewModel.batteryUseCase.buildFlow(CommissionSpec.StartAcImmediately), viewModel.batteryUseCase.buildFlow(CommissionSpec.StartWindowsHeatingAutomatically)).collect(
            IndexedFlowCollector(
                ViewModelAction(viewModel, 15),
                13
            )
        )
    }
}
