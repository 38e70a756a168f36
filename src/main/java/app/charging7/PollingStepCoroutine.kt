/*
 * Sends one poll request for the current station while the tagged polling job is cancelled, then
 * relaunches that job under the same tag.
 */
package app.charging7

import app.stations.PollRequest
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

suspend fun SessionViewModel.pollingStep() {
    val station = extra ?: return
    extractBasic(true)
    // Polling is stopped while the request runs and started again afterwards
    jobLauncher.cancel("POLLING_TAG")

    val result = sendPoll(PollRequest(station.id))
    if (result.isSuccess) {
        // Only a successful poll waits five seconds before polling resumes; a failed poll resumes
        // at once.
        delay(5.toDuration(DurationUnit.SECONDS))
    }
    if (result.exceptionOrNull() != null) {
        extractBasic(false)
    }
    jobLauncher.launch("POLLING_TAG") { tickCollector() }
}
