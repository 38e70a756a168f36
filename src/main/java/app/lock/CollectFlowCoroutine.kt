package app.lock

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST") // the vehicle status flow's values are its load results (Loading, a success, an error), not Unit
class CollectFlowCoroutine(private val flow: Flow<Unit?>) :
    suspend (FlowCollector<Unit?>) -> Unit {
    /** Java's form, with the compiled lambda's completion slot (not needed). */
    constructor(flow: Flow<Unit?>, completion: Continuation<*>?) : this(flow)

    /**
     * Forwards every value in order; the call finishes only when the source flow completes, and
     * its exceptions reach the caller.
     */
    override suspend fun invoke(collector: FlowCollector<Unit?>) {
        // Collect the flow values and emit them using the provided collector
        (flow as Flow<Any?>).collect { value ->
            (collector as FlowCollector<Any?>).emit(value)
        }
    }
}
