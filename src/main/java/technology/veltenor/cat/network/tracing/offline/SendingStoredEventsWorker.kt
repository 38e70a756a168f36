/*
 * A WorkManager job that reads the stored offline telemetry events and hands them to the event
 * sender in timestamp order.
 */
package technology.veltenor.cat.network.tracing.offline

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.storedevents.OfflineEventRepository
import telemetry.Emit
import app.telemetry2.EventSender

internal class SendingStoredEventsWorker(
    appContext: Context,
    params: WorkerParameters,
    private val offlineEventRepository: OfflineEventRepository,
    private val openTelemetry: EventSender
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        // Sending runs in its own background scope; the worker reports success right away.
        Emit {
            // sortedBy is ascending and stable, so the earliest events go first and events with
            // equal timestamps keep the repository's order; an empty list is still passed on.
            openTelemetry.sendEvents(offlineEventRepository.getOfflineEvents().sortedBy { it.timestamp })
        }

        return Result.success()
    }
}
