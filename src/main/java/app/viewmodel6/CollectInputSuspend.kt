/*
 * Observes the trip flow supplier's settings and, through transformLatest, runs a FlowTransform
 * for the given price on each emission, cancelling the previous run when a new one arrives. The
 * stream is wrapped with withCompletion using a ResetFuelTypeAction, then with withMinimumLoading,
 * and a ProcessingCollector consumes it.
 */
package app.viewmodel6

import kotlinx.coroutines.flow.transformLatest
import app.action3.FlowHelper
import common.withCompletion
import common.withMinimumLoading
import app.flow15.ProcessingCollector
import app.flow15.ResetFuelTypeAction
import app.trip.stats.FuelPrice
import transforms.FlowTransform

suspend fun collectInputSuspend(owner: ScreenViewModel, input: FuelPrice) {
    val supplier = owner.inputUseCase
    val settingsFlow = FlowHelper.observe(supplier.settings)
    val transform = FlowTransform(null, input, supplier, 14)
    val flow = withMinimumLoading(
        withCompletion(
            settingsFlow.transformLatest(transform),
            ResetFuelTypeAction(supplier, input)
        )
    )
    val collector = ProcessingCollector(7, owner, input)
    flow.collect(collector)
}
