package app.state8

import androidx.compose.foundation.ScrollState
import androidx.lifecycle.viewModelScope
import app.screen.ScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrolls back to the top, clears the first flag of the screen state and starts the follow-up work.
fun stateInitSuspend(
    scrollState: ScrollState,
    viewModel: ScreenViewModel,
): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollTo(0)
    viewModel.updateState(viewModel.currentState().copy(false))
    viewModel.viewModelScope.launch { viewModel.refresh() }
}
