package appstate

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the running app shared between the activity and its screens.
 */
interface AppStateRepository {
    val appState: AppState
}

class AppState {
    /** Becomes true once the first screen has been drawn. */
    val appFullyDrawn = MutableStateFlow(false)
}
