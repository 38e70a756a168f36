package app.feature.report

import app.action5.ActionRequest
import app.action5.ActionResult
import download.FileDownloadId
import app.flow3.ActionSuccess

/**
 * Asks for confirmation and, when the user performs the action, dispatches the download
 * identified by [actionSuccess].
 */
private suspend fun VehicleEditViewModel.showResult(
actionSuccess: ActionSuccess) {
    val request = ActionRequest(
        4,
        resourceProvider.getString(2131890096),
        resourceProvider.getString(2131886796),
        null
    )
    val downloadState = downloadFolderStore.execute(request, false)

    // Any result other than PerformAction leaves the download undispatched.
    if (downloadState == ActionResult.PerformAction) {
        // The cast throws ClassCastException unless actionSuccess carries a FileDownloadId.
        val downloadId = actionSuccess.value as FileDownloadId
        imageCache.dispatchDownload(downloadId.value)
    }
}
