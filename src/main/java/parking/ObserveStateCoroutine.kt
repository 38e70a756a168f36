package parking

import app.events.observe

/**
 * Forwards each parkingRepository state to onStateChanged until the collecting coroutine is
 * cancelled.
 */
private suspend fun EvraNexViewModel.observeStateCoroutine(): Unit {
    observe(parkingRepository).collect {
        onStateChanged(it)
    }
}
