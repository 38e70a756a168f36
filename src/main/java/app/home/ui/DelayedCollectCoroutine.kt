/*
 * Builds a flow from a StateReaderLambda (variant 6) over the panel state and collects it into a
 * CallbackCollector (variant 7) that wraps the external callback. The call suspends inside collect
 * for as long as collection runs.
 */
package app.home.ui

import app.vehicle.ui.CallbackCollector
import app.vehicle.ui.StateReaderLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that observes [panelStateOnFilterChanges], debounces the
 * changes by 300 ms and forwards them to [onClearSelectedIntervalExternalState].
 */
class DelayedCollectCoroutine(
    panelStateOnFilterChanges: compose.saver.E_2,
    val onClearSelectedIntervalExternalState: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The constructor argument is an E_2 but is kept under the declared type B_2, so only B_2's
     * members are reachable through this field.
     */
    val panelStateOnFilterChanges: compose.saver.B_2 = panelStateOnFilterChanges

    override suspend fun invoke(scope: CoroutineScope) {
        // The wrapped reader and 300L go to Eu.F_2.n together.
        val flow = Eu.F_2.n(u0.e_2.a0(StateReaderLambda(panelStateOnFilterChanges, 6)), 300L)
        val collector = CallbackCollector(7, onClearSelectedIntervalExternalState)
        // Nothing after collect runs until collection ends.
        flow.collect(collector)
    }
}
