package app.account2

import app.cache2.ValidityTracker
import app.flow3.SuccessResult
import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.sync.Mutex

/**
 * The vehicle renders' store, as the maintenance report's (app.vehicle7.StateResetter) is: [state] holds the last
 * renders event ([RenderObserver] writes it), [collector] stamps a success and is cleared by any other event, [lock]
 * serialises the refreshes, and [dataFlow] serves the stored renders to the validation flow.
 */
class MeldeNorLoader {
    val state: MutableStateFlow<UiEvent<*>?> = MutableStateFlow(null)

    val collector: ValidityTracker = ValidityTracker(ValidityTracker.DEFAULT_VALIDITY)

    val lock: Mutex = Mutex(false)

    val dataFlow: Flow<SuccessResult<*>> = state.filterIsInstance<SuccessResult<*>>()

    /** The stored renders were fetched within the tracker's window. */
    fun isDataValid(): Boolean = collector.isValid()
}
