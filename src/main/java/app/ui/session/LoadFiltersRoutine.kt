package app.ui.session

import app.deeplink2.DeeplinkHandler
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineScope

class LoadFiltersRoutine(
    private val viewModel: SessionViewModel,
    private val url: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tracker = viewModel.tracker
        // both flags take their default values
        val includeStack = (0x1e and 2) != 0
        val includePath = (0x1e and 4) != 0
        // A malformed string is ignored here, before any handler is called.
        val target = try { URL(url) } catch (e: MalformedURLException) { return }
        (tracker.owner as DeeplinkHandler).openUrl(target, includeStack, includePath, false, false)
    }
}
