/*
 * Runs as a two-argument suspend lambda that, once started in a CoroutineScope, calls emit(Unit,
 * this) on the owner's handler and then completes with Unit. invoke builds a fresh instance
 * through create, so each start gets its own label state machine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.actions

import app.action3.SuspendHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class EmitOnStartLambda(
    @JvmField val owner: ChargingSessionViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> =
        EmitOnStartLambda(owner, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as EmitOnStartLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                val handler: SuspendHandler = owner.handler
                // Set before emit, so a suspended emit resumes into state 1, which only rethrows a
                // failure instead of emitting again.
                label = 1
                if (handler.emit(Unit, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> throwOnFailure(result)
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

// Rethrows the exception carried by a failed resume result.
private fun throwOnFailure(result: Any?) {
    if (result is Result.Failure) throw result.exception
}
