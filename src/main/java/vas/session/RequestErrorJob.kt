/*
 * Opens the vas session by id, waits for only its first result, and reports that result to
 * errorReporter when it is a LoadFailed.
 */
package vas.session

import kotlinx.coroutines.flow.first
import loadable.LoadFailed

class RequestErrorJob(private val viewModel: QrScannerViewModel, private val sessionId: String) {
    suspend operator fun invoke() {
        val results = viewModel.openVasSession.handle(sessionId)
        val result = results.first()
        if (result is LoadFailed) {
            viewModel.errorReporter.report(result)
        }
    }
}
