/*
 * Collects one of two flows depending on kind. With 0 it reads the latest profile load on each
 * "profile-downloaded" event. Otherwise it turns an Intent's data into a URI, and when the deep
 * link resolver returns Qr, it sets a new scanner state and clears deepLinkPending.
 */
package vas.session

import android.content.Intent
import java.net.URI
import kotlinx.coroutines.flow.FlowCollector
import hs.ActivationResult
import loading.Loadables
import notifications.ProfileEvent

class IntentUriCollector(private val kind: Int, private val viewModel: QrScannerViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                if ((value as ProfileEvent).type == "profile-downloaded") {
                    Loadables.latest(viewModel.profile)
                }
            }
            else -> {
                val intent = value as Intent?
                val uriString: String? = intent?.data?.toString()
                // A null intent or one without data gives a null URI, which is still passed to
                // handleIntent.
                val uri: URI? = if (uriString != null) URI(uriString) else null
                if (viewModel.deepLinkResolver.handleIntent(uri) == ActivationResult.Qr) {
                    viewModel.setState(QrScannerState(true))
                    viewModel.deepLinkPending = false
                }
            }
        }
    }
}
