package dealer.state

import app.collect.FlowUtils
import app.update.StateUpdateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.Continuation

/**
 * Follows the vehicle results, switches to the matching dealer data and hands it to the state.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DealerStateObserver(val model: ProfileEditViewModel) : suspend (CoroutineScope) -> Unit {

    constructor(model: ProfileEditViewModel, completion: Continuation<*>?) : this(model)

    /**
     * Variant 0 keeps the no-dealer hint in sync with each vehicle result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        FlowUtils.toFlow(model.vehicleResults)
            .transformLatest(DealerStateMapper(model, 0))
            .collect(StateUpdateCollector(model, 12))
    }
}
