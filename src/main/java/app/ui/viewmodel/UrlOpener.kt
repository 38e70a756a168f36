/*
 * Opens the given URL through the deeplink handler that owns the view model's client.
 */
package app.ui.viewmodel

import app.deeplink2.DeeplinkHandler
import java.net.URL
import kotlinx.coroutines.CoroutineScope

class UrlOpener(private val viewModel: VehicleViewModel, private val url: String) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The owner must be a DeeplinkHandler, and URL throws on a malformed string.
        val client = viewModel.client
        (client.owner as DeeplinkHandler).openUrl(URL(url), true, true, false, false)
    }
}
