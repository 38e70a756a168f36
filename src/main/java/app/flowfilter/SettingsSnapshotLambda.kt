/*
 * Waits for the first element from the fourth channel through a TimedFlowWrapper in mode 1. It
 * clears the replay cache so the result is not replayed later, then emits its success flag as a
 * SuccessResult.
 */
package app.flowfilter

import kotlinx.coroutines.flow.first
import download.OpenDownloadedFileResult
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

class SettingsSnapshotLambda(
    private val repository: EventChannelHolder,
    private val delayMillis: Long,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(value: FlowCollector<Any>) {
        val openResult = TimedFlowWrapper(repository.fourthChannel, delayMillis, 1).first() as OpenDownloadedFileResult
        repository.fourthChannel.resetReplayCache()
        value.emit(SuccessResult(openResult.success))
    }
}
