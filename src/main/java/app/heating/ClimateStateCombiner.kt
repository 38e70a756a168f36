package app.heating

import app.emitter.OperationRequest
import app.flow3.UiEvent

/**
 * The auxiliary heating screen's combiner ([ClimateRecommendationsCollector]): the heater's status event paired with the
 * operation requests of its three features in their order, as [CombineLambda] pairs them for the heater tile.
 */
class ClimateStateCombiner : suspend (Any?, Any?, Any?, Any?) -> Pair<UiEvent<*>, List<OperationRequest?>> {
    override suspend fun invoke(status: Any?, heaterRequest: Any?, plansRequest: Any?, temperatureRequest: Any?) =
        status as UiEvent<*> to listOf(heaterRequest, plansRequest, temperatureRequest) as List<OperationRequest?>
}
