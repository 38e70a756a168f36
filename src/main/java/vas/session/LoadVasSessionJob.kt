/*
 * Fetches vas session results and hands each to VasSessionCollector kind 0 for opening or
 * reporting.
 */
package vas.session

class LoadVasSessionJob(private val viewModel: QrScannerViewModel) {
    suspend operator fun invoke() {
        val vasSessions = viewModel.fetchVasSession.handle(Unit)
        vasSessions.collect(VasSessionCollector(0, viewModel))
    }
}
