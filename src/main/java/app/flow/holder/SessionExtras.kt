package app.flow.holder

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A parking session's lock flag: ModuleLambda's kind 10, which the failed parking state dispatches to the sessions
 * registered with it, sets [isLocked] true on the first connection error with a status and false on the next retry.
 */
interface SessionExtras {
    val isLocked: MutableStateFlow<Boolean>
}
