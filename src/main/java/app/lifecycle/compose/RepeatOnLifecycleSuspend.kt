/*
 * Collects the flow into a produce-state scope each time the lifecycle reaches lifecycleState, and
 * cancels collection when the lifecycle falls below it. minState is passed to
 * LifecycleStateCollector as its coroutine context.
 */
package app.lifecycle.compose

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

class RepeatOnLifecycleSuspend(
    val lifecycle: Lifecycle,
    val lifecycleState: Lifecycle.State,
    val minState: CoroutineContext,
    val flow: Flow<Any?>
) {
    suspend fun repeatOnLifecycle(producerScope: ProduceStateScope<Any?>) =
        lifecycle.repeatOnLifecycle(lifecycleState) {
            LifecycleStateCollector(minState, flow, producerScope).collectState()
        }
}
