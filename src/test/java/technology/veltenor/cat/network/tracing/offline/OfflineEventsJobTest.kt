package technology.veltenor.cat.network.tracing.offline

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.storedevents.OfflineEventRepository
import app.telemetry2.EventSender
import event.storage.EventEntity
import eventtypes.EventType
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import technology.veltenor.cat.network.tracing.offline.database.EventDatabase
import tracing.offline.model.TelemetryEvent

/**
 * The telemetry kept while offline: the events stored in the app's event database are handed to the sender by the
 * sending worker, oldest first. The app's repository over that database (OfflineEventStore) and its sender
 * (TelemetryRecorder) are not in the build yet: the repository here reads the app's DAO, the sender records.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineEventsJobTest {

    @Test
    fun `the events kept offline are sent oldest first and the work succeeds`() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val dao = Room.inMemoryDatabaseBuilder(context, EventDatabase::class.java).allowMainThreadQueries().build().eventDao()
        listOf(
            EventEntity("e-2", EventType.TracingEndWithSuccess, """{"name":"unlock"}""", 2_000, 2_000),
            EventEntity("e-1", EventType.TracingStart, """{"name":"unlock"}""", 1_000, 1_000),
            EventEntity("e-3", EventType.Log, """{"message":"unlocked"}""", 3_000, 3_000),
        ).forEach(dao::insertEvent)

        val repository = object : OfflineEventRepository {
            override val batchSize = 500
            override suspend fun sendEventInBackground(event: TelemetryEvent) = error("not stored in this job")
            override suspend fun getOfflineEvents() = dao.getStoredEvents().take(batchSize)
            override suspend fun removeOfflineEvent(id: String) = dao.deleteEventById(id)
        }
        val sent = CompletableDeferred<List<EventEntity>>()
        val sender = object : EventSender {
            override fun dispatch(event: TelemetryEvent) = error("not dispatched in this job")
            override suspend fun sendEvents(events: List<EventEntity>) { sent.complete(events) }
        }
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() { override fun createWorker(c: android.content.Context, name: String, p: WorkerParameters) = null },
            ProgressUpdater { _, _, _ -> error("no progress reported") }, ForegroundUpdater { _, _, _ -> error("not run in the foreground") })

        val result = SendingStoredEventsWorker(context, params, repository, sender).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(listOf("e-1", "e-2", "e-3"), withTimeout(5_000) { sent.await() }.map { it.id })
        executor.shutdown()
    }
}
