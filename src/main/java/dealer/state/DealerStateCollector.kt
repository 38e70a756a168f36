/*
 * Suspend function object that turns model.results into a flow, maps each item with
 * ResultTransform and hands the output to StateUpdateCollector.
 */
package dealer.state

import app.collect.FlowUtils
import app.transform.ResultTransform
import app.update.StateUpdateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.Continuation

/**
 * Collects the model's results and passes the transformed values on to the state.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DealerStateCollector(val model: ProfileViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * The continuation argument is ignored.
     */
    constructor(model: ProfileViewModel, completion: Continuation<*>?) : this(model)

    override suspend fun invoke(scope: CoroutineScope) {
        // transformLatest cancels the transform of a result once a newer one arrives, and collect
        // suspends until the flow ends.
        FlowUtils.toFlow(model.results)
            .transformLatest(ResultTransform(null, model, 14))
            .collect(StateUpdateCollector(model, 11))
    }
}
