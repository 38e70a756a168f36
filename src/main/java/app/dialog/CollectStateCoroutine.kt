/*
 * Under the mutex, each collected state becomes currentState and then drives updateUiState.
 */
@file:JvmName("CollectStateCoroutine")

package app.dialog

import kotlinx.coroutines.sync.withLock

internal suspend fun ErrorHolder.collectState() {
    stateSource.toFlow().collect { state ->
        mutex.withLock {
            currentState = state
            updateUiState(state)
        }
    }
}
