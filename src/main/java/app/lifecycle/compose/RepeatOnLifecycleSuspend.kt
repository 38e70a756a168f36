package app.lifecycle.compose

import androidx.lifecycle.d0_2
import androidx.lifecycle.o_2
import androidx.lifecycle.p_2
import app.collect.Flow
import composeruntime.ProducedStateScope
import coroutinecontext.CoroutineContextHandle

class RepeatOnLifecycleSuspend(
    val lifecycle: p_2,
    val lifecycleState: o_2,
    val minState: CoroutineContextHandle,
    val flow: Flow<Any?>
) {
    /**
     * A new collector is built each time the block passed to d0_2.n runs.
     */
    suspend fun repeatOnLifecycle(producerScope: ProducedStateScope) =
        d0_2.n(lifecycle, lifecycleState) {
            LifecycleStateCollector(minState, flow, producerScope).collectState()
        }
}
