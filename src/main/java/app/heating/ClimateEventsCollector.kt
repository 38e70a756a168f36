package app.heating

import app.action3.FlowHelper
import app.emitter.OperationRequest
import app.flow3.UiEvent
import heating.ClimateFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * The auxiliary heating screen's events ([ClimateViewModel]'s first collector): the heater status paired with the
 * operation requests of the three features the screen sends (the heater's start-stop, the climate plans and the
 * target temperature, [ClimateFeature]'s three), as [CombineLambda] pairs them; each pair rebuilds the screen through
 * observeStateJob. Nothing is passed on until the status and all three request flows have each produced a value.
 */
class ClimateEventsCollector(
    private val owner: ClimateViewModel,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val operations = owner.operations
        combine(
            FlowHelper.toFlow(owner.statusSource),
            operations.buildStateFlow(ClimateFeature.BelroZo),
            operations.buildStateFlow(ClimateFeature.PlansRequest),
            operations.buildStateFlow(ClimateFeature.SetTargetTemperature),
        ) { status, heaterRequest, plansRequest, temperatureRequest ->
            // The list keeps the request flows' order.
            status as UiEvent<*> to listOf(heaterRequest, plansRequest, temperatureRequest) as List<OperationRequest>
        }.collect { (event, requests) -> owner.observeStateJob(event, requests) }
    }
}
