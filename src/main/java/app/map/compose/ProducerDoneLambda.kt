package app.map.compose

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.channels.ProducerScope

/**
 * Waits for the next frame, then emits an event and clears the pending flag.
 */
class ProducerDoneLambda(
    val producerScope: ProducerScope<Unit>,
    val completed: Ref.BooleanRef
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Emitting after the frame lets the invalidated content draw before consumers react.
        awaitFrame()
        // trySend never suspends; the event is dropped if the channel cannot take it.
        producerScope.trySend(Unit)
        // Reset lets the next invalidation schedule another frame wait.
        completed.element = false
    }
}
