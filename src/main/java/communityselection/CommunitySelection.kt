/*
 * Keeps the picked community in state; submitting saves it, then signals the screen to close.
 * CommunitySelectionTask runs submit as a suspend block and ignores its scope.
 */
package communityselection

import app.state5.BaseViewModel
import app.state5.Listener
import events.eventFlow
import events.sendEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

data class CommunitySelectionState(val selectedItem: String? = null) : Listener

/**
 * Picks one community; going on saves the selection through [saveSelection] and closes the
 * screen, closing leaves it without saving.
 */
class CommunitySelectionViewModel(
    private val saveSelection: suspend (String) -> Unit,
) : BaseViewModel<CommunitySelectionState>(CommunitySelectionState()) {
    val closeEvents = eventFlow()

    internal suspend fun submit() {
        // With no selection, submit returns here: nothing is saved and no close event fires.
        val selected = currentState().selectedItem ?: return
        saveSelection(selected)
        // This is sent only after saveSelection returns, so a failing save throws before the
        // screen is told to close.
        sendEvent(closeEvents)
    }
}

class CommunitySelectionTask(
    private val viewModel: CommunitySelectionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submit()
    }
}
