package app.lifecycle.compose

import app.collect.Flow
import composeruntime.ProducedStateScope
import coroutinecontext.CoroutineContextHandle
import coroutinecontext.CoroutineScopes
import app.coroutine5.CoroutineLauncher

class LifecycleStateCollector(
    val state: CoroutineContextHandle,
    val flow: Flow<Any?>,
    val scope: ProducedStateScope
) {
    /**
     * Collects directly when state equals CoroutineScopes; otherwise it switches to state with
     * withContext before collecting.
     */
    suspend fun collectState() =
        if (state == CoroutineScopes) {
            flow.collect(EventData(scope, 0))
        } else {
            CoroutineLauncher.withContext(state) {
                CollectFlowSuspend(flow, scope).collectFlow()
            }
        }
}
