/*
 * Reports finished downloads: each download-complete broadcast's id is looked up in the handler's
 * pending downloads and, on a match, emitted with its request key as a FileDownloadResult.
 */
package app.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import download.FileDownloadResult
import java.lang.ref.WeakReference

internal class DownloadCompleteReceiver : BroadcastReceiver() {
  var listener: WeakReference<EventData>? = null

  override fun onReceive(context: Context?, intent: Intent?) {
    if (intent != null) {
      if (intent.action == "android.intent.action.DOWNLOAD_COMPLETE") {
        val downloadId = intent.getLongExtra("extra_download_id", -1L)
        if (downloadId > -1L) {
          listener?.get()?.let { event ->
            with(event.handler) {
              // Removing the entry means a repeated broadcast for the same id emits nothing.
              pendingDownloads.remove(downloadId)?.let { requestKey ->
                eventChannels.secondChannel.tryEmit(FileDownloadResult(requestId = requestKey, fileDownloadId = downloadId))
              }
            }
          }
        }
      }
    }
  }
}
