package car.rpa

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import norrevik.NorreVikApi

/**
 * RpaStarter's transform of its session state into whether a session is active: true while a session is held.
 */
class SessionActiveTransform(
    arity: Int,
    completion: Continuation<*>?,
    kind: Int
) : suspend (FlowCollector<Boolean>, NorreVikApi?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, session: NorreVikApi?) {
        collector.emit(session != null)
    }
}
