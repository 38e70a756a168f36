package pages

import app.resources.StringResource
import androidx.lifecycle.viewModelScope
import app.R
import app.ui10.toUri
import download.DownloadType
import download.FileDownloadMetadata
import kotlinx.coroutines.launch
import app.action3.ListenerInvoker
import app.flow5.ExperimentFlags
import app.preview.ReadPreviewAction
import app.session2.NonceSupplier
import app.state5.BaseViewModel

internal class ImageViewerViewModel(preview: ReadPreviewAction, val source: ListenerInvoker, val downloader: ExperimentFlags, val logger: NonceSupplier, val eventSink: StringResource) : BaseViewModel<ImageViewerState>(ImageViewerState()) {
    init {
        // The empty default state is replaced during construction with the preview's initial page
        // and images.
        val previewData = preview.invoke()
        val images = previewData.images
        val state = ImageViewerState(previewData.initialPage, images)
        updateState(state)
    }
    /** Back to the previous screen. */
    fun onBack() {
        source.invoke()
    }

    /** The pager moved to page [index]; the state follows it. */
    fun onPageChanged(index: Int) {
        updateState(ImageViewerState(index, state.images))
    }

    /** Shares the url of the image shown, through the activity's share requests. */
    fun onShareImageUrl() {
        val current = state.images[state.selectedPageIndex]
        viewModelScope.launch { downloader.submit(current.toString()) }
    }

    /** Downloads the image shown as a Png, with the download notification's title and description. */
    fun onDownloadImage() {
        val current = state.images[state.selectedPageIndex]
        val metadata = FileDownloadMetadata(
            type = DownloadType.Png,
            url = current.toUri().toString(),
            fileName = current.path,
            title = eventSink.getString(R.string.vehicle_report_notification_title),
            description = eventSink.getString(R.string.vehicle_report_notification_description),
            extraHeaders = null,
        )
        logger.createFlow(metadata)
    }
}
