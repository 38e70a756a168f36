package app.state

import app.flowstate.emitContent
import kotlinx.coroutines.flow.MutableStateFlow
import ui.loadingcontent.LoadingContentState

/** Shows this value (content or an error state) on the screen that [state] holds, as [emitContent] does. */
fun Any.emitTo(state: MutableStateFlow<LoadingContentState>, expected: LoadingContentState?) =
    emitContent(this, state, expected)
