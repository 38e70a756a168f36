package app.operators

import app.collect.ChainedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** The flow steps that the Java view models chain by name. */
object FlowOperators {
    /**
     * PresenterViewModel's refresh load with its failure caught: the load ends (its completion step still runs) and
     * the failure does not reach the view model scope (the screen gets its error from the vehicle flow it observes).
     * It stays a [ChainedFlow] (with nothing emitted first), the type its caller keeps it as.
     */
    @JvmStatic
    fun <T> transform(flow: Flow<T>): ChainedFlow<T> {
        val nothingFirst: suspend FlowCollector<T>.() -> Unit = {}
        return ChainedFlow(flow.catch { }, nothingFirst)
    }
}
