package app.actions

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PhotoChangeCollector(
    source: compose.saver.E_2,
    val onChange: Function1<*, *>,
    continuation: Continuation<Any?>?
) : eu.i_2(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 starts collecting, 1 resumes after a suspended collect; any other value
     * throws.
     */
    var label = 0
    val source: compose.saver.B_2 = source

    /**
     * Each start gets a fresh instance bound to the same pager state and callback, so label starts
     * at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val f = onChange
        return PhotoChangeCollector(source as compose.saver.E_2, f, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Bu.D_2, p2 as Continuation<*>) as PhotoChangeCollector)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.getOrThrow()
                // Forwards every page the pager settles on to the change callback.
                val mapped: Eu.l_2 = u0.e_2.a0(pager.PageReaders(source, 1))
                val collector = pager.PageCollectors(1, onChange)
                label = 1

                // collect only finishes when the pager flow ends or the collection is cancelled;
                // label 1 then simply checks the result.
                if (mapped.collect(collector, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
