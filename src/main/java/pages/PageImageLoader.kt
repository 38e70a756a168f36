/*
 * Takes the URL of the page the viewer shows, converts it to a URI string and submits it to the
 * view model's downloader. selectedPageIndex must lie within images, or the lookup throws
 * IndexOutOfBoundsException.
 */
package pages

import app.flow5.ExperimentFlags
import urls.UrlConversions

internal class PageImageLoader(private val viewModel: ImageViewerViewModel) {
    suspend operator fun invoke() {
        val url = viewModel.state.images[viewModel.state.selectedPageIndex]
        val downloader: ExperimentFlags = viewModel.downloader
        val urlString = UrlConversions.toUri(url).toString()
        downloader.submit(urlString)
    }
}
