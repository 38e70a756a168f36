/*
 * Attaches a state updater to the scope first. It then passes a flow built from the plan state and
 * one built from the license manager through Eu.F_2.C, and collects the result with
 * EffectCollector kind 2, which reads each value as a Result.
 */
package app.climate4

import kotlinx.coroutines.CoroutineScope
import app.heating.SuspendActionLambda
import app.poi.SwitchedFlow
import app.ui9.StateUpdater

private suspend fun collectCombined(scope: CoroutineScope, viewModel: PlanEditViewModel) {
    StateUpdater.attach(scope, StringResourceSupplier(viewModel, 3))
    val currentPlanFlow = viewModel.planState
    val currentPlanFlowMapped = SwitchedFlow(currentPlanFlow, 13)
    val initialPlan = Eu.S_2(currentPlanFlowMapped)

    val licenseFlow = viewModel.licenseManager
    val licenseFlowMapped = SuspendActionLambda(null, licenseFlow, 22)
    val combined = Eu.F_2.C(
        initialPlan,
        licenseFlowMapped
    )

    val mapping = EffectCollector(viewModel, 2)
    combined.collect(mapping)
}
