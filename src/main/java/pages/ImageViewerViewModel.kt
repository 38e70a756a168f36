package pages

import resources.StringResource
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
}
