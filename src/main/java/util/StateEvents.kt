package util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Watches who collects [state]: [onActive] runs when it gets its first collector, [onInactive]
 * when its last collector leaves (the screen starts and stops the view model's work with it); with
 * no collector at the start, [onInactive] runs once at once. Suspends until cancelled.
 */
suspend fun collectStateEvents(
    state: MutableStateFlow<*>,
    onActive: suspend () -> Unit,
    onInactive: suspend () -> Unit,
) {
    state.subscriptionCount
        .map { it > 0 }
        .distinctUntilChanged()
        .collect { active -> if (active) onActive() else onInactive() }
}
