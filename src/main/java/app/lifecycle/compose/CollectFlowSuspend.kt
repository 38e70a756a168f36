package app.lifecycle.compose

import app.collect.Flow
import composeruntime.ProducedStateScope

class CollectFlowSuspend(val flow: Flow<Any?>, val scope: ProducedStateScope) {
    /**
     * Passes 1 to EventData, where same-context collection passes 0.
     */
    suspend fun collectFlow() = flow.collect(EventData(scope, 1))
}
