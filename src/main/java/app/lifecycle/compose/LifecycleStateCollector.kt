/*
 * Collects a flow into a produce-state scope. With an EmptyCoroutineContext it collects in place;
 * with any other context it switches to it via withContext and delegates to CollectFlowSuspend.
 */
package app.lifecycle.compose

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class LifecycleStateCollector(
    val state: CoroutineContext,
    val flow: Flow<Any?>,
    val scope: ProduceStateScope<Any?>
) {
    suspend fun collectState() =
        if (state == EmptyCoroutineContext) {
            flow.collect { scope.value = it }
        } else {
            withContext(state) {
                CollectFlowSuspend(flow, scope).collectFlow()
            }
        }
}
