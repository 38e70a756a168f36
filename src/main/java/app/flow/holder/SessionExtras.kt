package app.flow.holder

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The session that ModuleLambda's kind 10 reaches: the failed parking state dispatches it to the sessions registered
 * with its dispatcher, which is the ActiveConnection over it. Kind 10 sets [isLocked] true on the first connection
 * error with a status and false on the next retry, the edge at which the failed state allows (and stops allowing) a
 * reconnect.
 */
typealias SessionExtras = ActiveConnection

/** Whether the session may reconnect: the flow behind ActiveConnection's reconnecting view, seeded from the state. */
@Suppress("UNCHECKED_CAST")
val SessionExtras.isLocked: MutableStateFlow<Boolean>
    get() = connectingState as MutableStateFlow<Boolean>
