package app.flow.holder

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The session that ModuleLambda's kind 10 reaches: the failed parking state dispatches it to the sessions registered
 * with its dispatcher (the live connection session over it, whose connecting flow is this flag). Kind 10 sets [isLocked] true
 * on the first connection error with a status and false on the next retry, the edge at which the failed state allows
 * (and stops allowing) a reconnect.
 */
interface SessionExtras {
    val isLocked: MutableStateFlow<Boolean>
}
