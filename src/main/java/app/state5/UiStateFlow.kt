package app.state5

import kotlinx.coroutines.flow.StateFlow

/** The view model's state as a flow (readState) under the name the screens collect it by. */
val <STATE : Listener> BaseViewModel<STATE>.uiState: StateFlow<STATE> get() = readState
