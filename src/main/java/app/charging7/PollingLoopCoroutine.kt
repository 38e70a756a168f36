/*
 * Loads the station, stores it and starts the tagged tick-collecting polling job; if loading
 * fails, it posts a UI error to statusFlow instead.
 */
package app.charging7

import app.loading.toUiError
import app.state.postError
import kotlinx.coroutines.delay

suspend fun SessionViewModel.pollingLoop() {
    val result = loadStation()
    result.onSuccess { station ->
        updateStation(station)
        // Short pause (milliseconds) before the polling job is started
        delay(5L)
        jobLauncher.launch("POLLING_TAG") { tickCollector() }
    }
    result.exceptionOrNull()?.let { error ->
        postError(error.toUiError(), statusFlow, null)
    }
}
