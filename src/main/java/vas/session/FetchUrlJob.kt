/*
 * Builds a URL from the input with the activation config and opens it through the config owner's
 * DeeplinkHandler. Each response goes through a MappingCollector to a kind-2 VasSessionCollector,
 * which calls onModActivation.
 */
package vas.session

import flows.MappingCollector
import java.net.URL
import app.deeplink2.DeeplinkHandler
import urls.UrlFactory

class FetchUrlJob(private val viewModel: QrScannerViewModel, private val input: String) {
    suspend operator fun invoke() {
        val activation = viewModel.activateModFromUrl
        val client = activation.config
        val url: URL = UrlFactory.create(client, input)
        val responses = (client.owner as DeeplinkHandler).openUrl(url, false, false, false, false)
        responses.collect(MappingCollector(VasSessionCollector(2, viewModel), 18))
    }
}
