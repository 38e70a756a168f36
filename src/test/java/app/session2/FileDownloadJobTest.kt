package app.session2

import app.flow3.SuccessResult
import app.flowfilter.EventChannelHolder
import download.DownloadType
import download.FileDownloadId
import download.FileDownloadMetadata
import download.FileDownloadRequest
import download.FileDownloadResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A file download asked of the download manager: the request goes out under a fresh id with the file's details, and
 * the download started for that request (not another's) is answered as its download id.
 */
class FileDownloadJobTest {

    @Test
    fun `the download started for the request is answered, another request's ignored`() = runBlocking {
        val holder = EventChannelHolder()
        val pdf = FileDownloadMetadata(DownloadType.Pdf, "https://example.org/invoice.pdf", "invoice.pdf", "Invoice", "", null)
        val sent = async(start = CoroutineStart.UNDISPATCHED) { holder.firstFlow.first() as FileDownloadRequest }

        val download = NonceSupplier(holder).createFlow(pdf)
        val request = sent.await()
        assertEquals(pdf, request.fileDownloadMetadata)

        val answer = async(start = CoroutineStart.UNDISPATCHED) { download.first() }
        @Suppress("UNCHECKED_CAST") val started = holder.secondChannel as MutableSharedFlow<Any>
        started.emit(FileDownloadResult(request.requestId + 1, 7))
        started.emit(FileDownloadResult(request.requestId, 42))
        assertEquals(SuccessResult(FileDownloadId(42)), answer.await())
    }
}
