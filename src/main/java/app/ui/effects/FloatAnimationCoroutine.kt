/*
 * Runs a per-frame float animation through a suspend lambda written by hand. It starts from
 * startValue and, on each pass of the loop, waits one frame through withFrameMillis with a
 * selector-0 MultiActionLambda that rewrites the shared FloatRef, then sends the value to
 * animation.updates. Before it suspends, the refs are stored in fields and label is set to 1, so
 * the resumed invokeSuspend picks up the same state and sends that frame's value. The loop ends
 * when the value is exactly 0f or when animation.job is null or inactive.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui.effects

import androidx.compose.runtime.withFrameMillis
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class FloatAnimationCoroutine(
    @JvmField val startValue: Float,
    @JvmField val animation: ItemContent,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * These fields keep the animated value and the first-frame time across a suspension, and they
     * are read back only when label is 1.
     */
    @JvmField
    var floatRef: Ref.FloatRef? = null

    @JvmField
    var longRef: Ref.LongRef? = null

    /**
     * 0 means a fresh start and 1 means a resume after a frame wait; any other value throws.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FloatAnimationCoroutine(startValue, animation, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The scope argument is only cast here and is never read by invokeSuspend.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as FloatAnimationCoroutine).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val f = label
        val h = animation
        val st: Ref.FloatRef //値を保持する変数
        val lt: Ref.LongRef? // 値を保持する変数
        if (f != 0) {
            if (f != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
            lt = longRef
            st = floatRef!!

            h.updates.trySend(st.element)
        } else {
            result.throwOnFailure()
            st = Ref.FloatRef()
            st.element = startValue
            lt = Ref.LongRef()
        }
        // The comparison is exact, so a value such as 0.0001f keeps the loop running until the job
        // stops.
        while (st.element != 0f) {
            val lis = h.job
            if (lis == null || !lis.isActive) {
                break
            }
            val t = MultiActionLambda(
                lt,
                st,
                h,
                0
            )
            floatRef = st
            longRef = lt
            label = 1
            // If withFrameMillis returns without suspending, execution falls through to the send
            // below within the same call.
            if (suspend {
                    withFrameMillis(t as (Long) -> Any?) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended
            ) {
                return coroutineSuspended
            }
            h.updates.trySend(st.element)

        }
        return Unit
    }
}
