package destination

import androidx.lifecycle.ViewModel
import events.eventFlow
import events.sendEvent
import geo.Destination
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Picks the trip's destination: it is saved through [saveDestination], then [selectedEvents] fires. */
class DestinationViewModel(
    private val saveDestination: suspend (Destination) -> Unit,
) : ViewModel() {
    val selectedEvents = eventFlow()

    internal suspend fun select(destination: Destination) {
        saveDestination(destination)
        // Reached only after the save returns; a save that throws leaves selectedEvents silent.
        sendEvent(selectedEvents)
    }
}

class DestinationTask(
    private val viewModel: DestinationViewModel,
    private val destination: Destination,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.select(destination)
    }
}
