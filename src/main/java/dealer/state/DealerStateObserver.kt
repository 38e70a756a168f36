package dealer.state

import app.collect.FlowUtils
import app.update.StateUpdateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest

/**
 * Follows the vehicle results, switches to the matching dealer data and hands it to the state.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DealerStateObserver(val model: DealerDetailsModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Variant 0 keeps the no-dealer hint in sync with each vehicle result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        FlowUtils.toFlow(model.vehicleResults)
            .transformLatest(DealerStateMapper(model, 0))
            .collect(StateUpdateCollector(model, 12))
    }
}
