package state

import kotlinx.coroutines.flow.MutableStateFlow
import ui.loadingcontent.LoadingContentState

/**
 * Shows [value] (content or an error state) on the screen whose state [state] holds: with no
 * [expected] state it is set at once, else only while the screen still shows [expected].
 */
fun emitState(value: Any, state: MutableStateFlow<LoadingContentState>, expected: LoadingContentState?) {
    if (expected == null) {
        state.value = LoadingContentState(value)
    } else {
        state.compareAndSet(expected, LoadingContentState(value))
    }
}
