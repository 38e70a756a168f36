package app.flowstate

import kotlinx.coroutines.flow.MutableStateFlow
import state.emitState
import ui.loadingcontent.LoadingContentState

/** Shows [value] (content or an error state) on the screen that [state] holds, as [emitState] does. */
fun emitContent(value: Any, state: MutableStateFlow<LoadingContentState>, expected: LoadingContentState?) =
    emitState(value, state, expected)
