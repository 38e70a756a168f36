/*
 * Emits the Loading marker into the given flow collector once for each call.
 */
package app.flow3

import kotlinx.coroutines.flow.FlowCollector

class LoadingEmitter {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Loading)
    }
}
