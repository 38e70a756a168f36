package app.ui.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The navigation targets (tabs) the user selects, as a flow: the tab bar reports each selection with
 * [select]; invoking the state gives the selections, so a screen can react to its own tab being
 * selected again (scroll back to the top).
 */
class NavigationState : () -> Flow<Any> {
    private val selections = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    fun select(target: Any) {
        selections.tryEmit(target)
    }

    override fun invoke(): Flow<Any> = selections.asSharedFlow()
}
