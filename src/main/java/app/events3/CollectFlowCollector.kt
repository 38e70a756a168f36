/*
 * Waits for the first element of responseQueue, casts it to Result, and emits it into the given
 * collector, forwarding one value per call.
 */
package app.events3

import app.flow3.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class CollectFlowCollector(private val repository: EventHub) : suspend (FlowCollector<Result<*>>) -> Unit {
    override suspend operator fun invoke(item: FlowCollector<Result<*>>): Unit {
        item.emit(repository.responseQueue.first() as Result<*>)
    }
}
