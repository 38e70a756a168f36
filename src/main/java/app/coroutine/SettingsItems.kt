package app.coroutine

import kotlinx.coroutines.flow.Flow

/**
 * A flow use case: turns its input into the flow of states that a view model collects
 * (LatestMove turns the delivered vehicles into the screen's states).
 */
interface SettingsItems<I, O> {
    fun process(input: I): Flow<O>
}
