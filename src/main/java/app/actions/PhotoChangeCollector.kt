/*
 * Runs as a LaunchedEffect block that watches a PagerState and passes each settled page number to
 * onChange. invoke makes a fresh instance through create and steps it with invokeSuspend. Its
 * label records progress: 0 starts the collection, and 1 means the collection has ended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.actions

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PhotoChangeCollector(
    source: PagerState,
    val onChange: Function1<*, *>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0
    val source: PagerState = source

    /**
     * The coroutine scope argument is not kept; only the pager and the callback carry over to the
     * copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val f = onChange
        return PhotoChangeCollector(source, f, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as PhotoChangeCollector)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.getOrThrow()
                // Forwards every page the pager settles on to the change callback.
                val mapped: Flow<Int> = snapshotFlow { source.settledPage }
                // snapshotFlow emits again only when settledPage differs from its last emitted
                // value, so settling on the same page twice sends nothing.
                val collector = FlowCollector<Int> { page -> (onChange as (Int) -> Any?)(page) }
                // label is set before the collection starts, so that when the collection resumes
                // this continuation with a result or a failure, control enters case 1.
                label = 1

                if (suspend { mapped.collect(collector) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                    return suspended
                }
            }

            1 -> {
                // Rethrows any failure from the collection, including cancellation when the effect
                // leaves composition.
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
