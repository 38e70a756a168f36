package app.common

import kotlinx.coroutines.flow.MutableStateFlow
import util.collectStateEvents

/**
 * Watches who collects [state] (the screen): [onActive] when it gets its first collector, [onInactive] when its last
 * collector leaves, as [collectStateEvents] does. Suspends until cancelled.
 */
suspend fun observeSubscriptions(state: MutableStateFlow<*>, onActive: suspend () -> Unit, onInactive: suspend () -> Unit) =
    collectStateEvents(state, onActive, onInactive)
