package app.location3

import audio.PermissionResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The step that follows a location permission answer (LocationTripProvider, kind 0): each answer
 * switches to the location status it allows ([LocationStatusFlow.statusFor]: the location stream
 * while the permission is granted and the GPS is on, else the location error), dropping the status
 * of the previous answer. It is the `suspend FlowCollector.(value) -> Unit` block of a latest-value
 * transform, in the JVM form (collector, value, continuation) that the Java caller hands over.
 */
class ErrorCallbackTask(
    private val owner: LocationTripProvider,
    private val kind: Int,
) : Function3<FlowCollector<Any?>, Any?, Continuation<*>, Any?> {

    /** The form the Java caller uses: the continuation slot comes first and is always null there. */
    constructor(continuation: Continuation<*>?, owner: LocationTripProvider, kind: Int) : this(owner, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: FlowCollector<Any?>, value: Any?, continuation: Continuation<*>): Any? =
        (suspend { step(collector, value) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun step(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> collector.emitAll(LocationStatusFlow(owner).statusFor(value as PermissionResult))
            else -> throw IllegalArgumentException("ErrorCallbackTask kind $kind")
        }
    }
}
