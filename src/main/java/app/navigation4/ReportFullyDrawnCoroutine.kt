/*
 * Waits for a flag flow to emit, then reports the activity as fully drawn and stops the
 * performance trace.
 */
package app.navigation4

import app.activity.ActivityRef
import app.flows.IndexedFlow
import app.logging.FileLogger
import app.messages.MessageFormatter
import app.ui9.StateUpdater
import app.ui9.stackTraceToString
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.flow.first

public class ReportFullyDrawnCoroutine(
    public val featureFlagsRepository: ApiLogger,
    public val flagManager: ActivityRef,
    public val trace: Trace,
) {
    public suspend operator fun invoke() {
        // Suspends until the flow yields its first value; first() throws if the flow completes
        // without emitting.
        IndexedFlow(featureFlagsRepository.flagStore.enabledFlow, 1).first()
        try {
            flagManager.reportFullyDrawn()
        } catch (e: SecurityException) {
            FileLogger.writeLog(
                "*MS:${StateUpdater.classTag(featureFlagsRepository)}",
                4,
                MessageFormatter.format(stackTraceToString(e)),
            )
        }
        // Reached after a successful report or a logged SecurityException.
        trace.stop()
    }
}
