package app.flowfilter

import Eu.F_2
import download.FileDownloadId
import download.FileDownloadResult
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

class EventSnapshotLambda(
    private val repository: EventChannelHolder,
    private val delayMillis: Long,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(value: FlowCollector<Any>) {
        // Suspends for the first download result from the second channel, bounded by delayMillis;
        // mode 0 selects download results.
        val event = F_2.s(TimedFlowWrapper(repository.secondChannel, delayMillis, 0)) as FileDownloadResult
        // Called only after the event arrives, before the success result is emitted.
        repository.secondChannel.d()
        value.emit(SuccessResult(FileDownloadId(event.fileDownloadId)))
    }
}
