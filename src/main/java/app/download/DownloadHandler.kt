package app.download

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import app.flowfilter.EventChannelHolder
import download.FileDownloadRequest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * Runs the file downloads that the app asks for on [eventChannels] through the system download
 * manager, reports each finished download back by its request id and opens finished files on
 * request. The activity binds the receiver and the observers between its start and stop.
 */
class DownloadHandler(
    val manager: DownloadManager,
    val eventChannels: EventChannelHolder,
) {
    /** Download manager id to the id of the request that queued it. */
    val pendingDownloads: MutableMap<Long, Long> = ConcurrentHashMap()
    internal val downloadReceiver = DownloadCompleteReceiver()
    val downloadListener = EventData(this)
    lateinit var downloadFileJob: Job

    /** Queues one requested file in the public downloads folder, with a notification until it is done. */
    fun enqueue(request: FileDownloadRequest) {
        val metadata = request.fileDownloadMetadata
        val downloadRequest = DownloadManager.Request(Uri.parse(metadata.url))
            .setTitle(metadata.title)
            .setDescription(metadata.description)
            .setMimeType(metadata.type.mimeType)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, metadata.fileName)
        metadata.extraHeaders?.forEach { (name, value) -> downloadRequest.addRequestHeader(name.toString(), value.toString()) }
        pendingDownloads[manager.enqueue(downloadRequest)] = request.requestId
    }

    suspend fun observeDownloads() = coroutineScope { observeDownloads(this@DownloadHandler) }

    suspend fun observeDownloadRequests(activity: AppCompatActivity) = coroutineScope { observeProgress(this@DownloadHandler, activity) }
}
