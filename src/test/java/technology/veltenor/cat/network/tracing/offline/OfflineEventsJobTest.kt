package technology.veltenor.cat.network.tracing.offline

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.storedevents.OfflineEventStore
import app.telemetry2.EventSender
import event.storage.EventEntity
import eventtypes.EventType
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracing.offline.model.EndSpanEvent
import tracing.offline.model.ErrorSpanEvent
import tracing.offline.model.TelemetryEvent
import tracing.offline.model.TracingEndWithFailureSerializer
import tracing.offline.model.TracingEndWithSuccessSerializer

/**
 * The telemetry kept while offline: the events kept in the app's event store (OfflineEventStore over its event
 * database) are handed to the sender by the sending worker, oldest first, and forgotten once sent. The app's sender
 * (TelemetryRecorder) is not in the build yet: the sender here records them and forgets each one, as it does.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineEventsJobTest {

    @Test
    fun `the events kept offline are sent oldest first, forgotten once sent, and the work succeeds`() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val store = OfflineEventStore(context)
        val failed = ErrorSpanEvent("lock", "timeout", LocalDateTime(2026, 1, 5, 10, 0, 1), "e-1")
        val ended = EndSpanEvent("unlock", LocalDateTime(2026, 1, 5, 10, 0, 2), "e-2")
        // As TelemetryRecorder.dispatch keeps them while offline: on the IO dispatcher
        withContext(Dispatchers.IO) {
            listOf(ended, failed, EndSpanEvent("honk", LocalDateTime(2026, 1, 5, 10, 0, 3), "e-3")).forEach { store.sendEventInBackground(it) }
        }

        val sent = CompletableDeferred<List<EventEntity>>()
        val sender = object : EventSender {
            override fun dispatch(event: TelemetryEvent) = error("not dispatched in this job")
            override suspend fun sendEvents(events: List<EventEntity>) {
                events.forEach { store.removeOfflineEvent(it.id) }
                sent.complete(events)
            }
        }
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() { override fun createWorker(c: android.content.Context, name: String, p: WorkerParameters) = null },
            ProgressUpdater { _, _, _ -> error("no progress reported") }, ForegroundUpdater { _, _, _ -> error("not run in the foreground") })

        val result = SendingStoredEventsWorker(context, params, store, sender).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        val events = withTimeout(5_000) { sent.await() }
        assertEquals(listOf("e-1", "e-2", "e-3"), events.map { it.id })
        assertEquals(listOf(EventType.TracingEndWithFailure, EventType.TracingEndWithSuccess, EventType.TracingEndWithSuccess), events.map { it.eventType })
        assertEquals(failed, Json.decodeFromString(TracingEndWithFailureSerializer, events[0].payload))
        assertEquals(ended, Json.decodeFromString(TracingEndWithSuccessSerializer, events[1].payload))
        assertEquals(emptyList<EventEntity>(), withContext(Dispatchers.IO) { store.getOfflineEvents() })
        executor.shutdown()
    }
}
