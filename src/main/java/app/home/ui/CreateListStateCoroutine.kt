package app.home.ui

import app.viewmodel6.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that stores the selected interval and the entries of
 * [pageState] as a pair in [selectedFuelCostData2].
 */
class CreateListStateCoroutine(
    val selectedFuelCostData2: Ref.ObjectRef<Any?>,
    val pageState: State,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = pageState
        val selectedInterval = state.selectedInterval
        val entries = state.entries
        // Overwrites any earlier value in the shared ref; both values are read from the same state
        // snapshot, so they stay consistent.
        selectedFuelCostData2.element = Pair(selectedInterval, entries)
    }
}
