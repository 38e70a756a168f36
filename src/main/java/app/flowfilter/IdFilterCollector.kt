package app.flowfilter

import download.FileDownloadResult
import download.OpenDownloadedFileResult
import kotlinx.coroutines.flow.FlowCollector

// Forwards only results whose request id matches; mode 0 handles download results, any other mode open results.
class IdFilterCollector(
    val downstream: FlowCollector<Any>,
    val targetId: Long,
    val mode: Int,
) : FlowCollector<Any> {
    /**
     * Non-matching ids are dropped silently, so the downstream may receive nothing.
     */
    override suspend fun emit(value: Any) {
        when (mode) {
            // A value of the wrong result type for the mode throws ClassCastException instead of
            // being dropped.
            0 -> if ((value as FileDownloadResult).requestId == targetId) {
                downstream.emit(value)
            }
            else -> if ((value as OpenDownloadedFileResult).requestId == targetId) {
                downstream.emit(value)
            }
        }
    }
}
