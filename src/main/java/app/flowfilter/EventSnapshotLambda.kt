/*
 * Suspends until a TimedFlowWrapper over the repository's second channel yields its first element.
 * It then clears that channel's replay cache so a later wait cannot receive the same event again,
 * and emits its download id as a SuccessResult.
 */
package app.flowfilter

import kotlinx.coroutines.flow.first
import download.FileDownloadId
import download.FileDownloadResult
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

class EventSnapshotLambda(
    private val repository: EventChannelHolder,
    private val delayMillis: Long,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(value: FlowCollector<Any>) {
        val event = TimedFlowWrapper(repository.secondChannel, delayMillis, 0).first() as FileDownloadResult
        repository.secondChannel.resetReplayCache()
        value.emit(SuccessResult(FileDownloadId(event.fileDownloadId)))
    }
}
