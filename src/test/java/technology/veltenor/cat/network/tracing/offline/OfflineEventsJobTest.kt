package technology.veltenor.cat.network.tracing.offline

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.network.vpn.VpnAvailabilityCallback
import app.storedevents.OfflineEventRepository
import app.storedevents.OfflineEventStore
import app.telemetry2.EventSender
import app.telemetry2.OpenTelemetryLogLevel
import app.telemetry2.TelemetryRecorder
import cz.beldavik.prinenix.app.main.system.startModuleFeatures
import event.storage.EventEntity
import eventtypes.EventType
import io.opentelemetry.sdk.OpenTelemetrySdk
import io.opentelemetry.sdk.logs.SdkLoggerProvider
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import preferences.PreferencesHolder
import tracing.offline.model.EndSpanEvent
import tracing.offline.model.ErrorSpanEvent
import tracing.offline.model.TelemetryEvent
import tracing.offline.model.TracingEndWithFailureSerializer
import tracing.offline.model.TracingEndWithSuccessSerializer

/**
 * The telemetry kept while offline: the events kept in the app's event store (OfflineEventStore over its event
 * database) are handed to the sender by the sending worker, oldest first, and forgotten once sent (the first case's
 * sender records them and forgets each one, as the app's TelemetryRecorder does); the second case goes through the
 * app's own wiring: the recorder keeps them while offline and sends them once the network turns available.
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

    /**
     * The app's recorder keeps its events while its gate (the connectivity monitor) is closed; once the system reports
     * the validated network available, the monitor enqueues the sending worker, which WorkManager builds through Koin
     * (as MainApplication sets it up), and the recorder sends the kept events to the telemetry SDK, oldest first, and
     * forgets them.
     */
    @Test
    fun `the events kept offline are sent once the network turns available`() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // WorkManager runs work only in the app's own process, named after its package as on a phone
        app.applicationInfo.let { it.processName = it.packageName }
        // The monitor's probe goes to this machine (a closed port), never to the address the code names
        System.setProperty("connectivity.probe.baseUrl", "http://127.0.0.1:9/")
        // The telemetry SDK, its records handed to the test (no endpoint is known)
        val sent = CopyOnWriteArrayList<String>()
        val sdk = module { single<OpenTelemetrySdk> { OpenTelemetrySdk.builder().setLoggerProvider(SdkLoggerProvider.builder()
            .addLogRecordProcessor { _, record -> sent += record.toLogRecordData().body.asString() }.build()).build() } }
        val koin = startKoin { androidContext(app); workManagerFactory(); modules(PreferencesHolder.preferences, startModuleFeatures, sdk) }.koin
        try {
            val recorder = koin.get<TelemetryRecorder>()
            val store = koin.get<OfflineEventRepository>()
            recorder.logEvent("door locked", emptyMap(), OpenTelemetryLogLevel.INFO, LocalDateTime(2026, 1, 5, 10, 0, 2))
            recorder.logEvent("lock sent", emptyMap(), OpenTelemetryLogLevel.INFO, LocalDateTime(2026, 1, 5, 10, 0, 1))
            assertTrue("the events are kept while offline", waitUntil { store.getOfflineEvents().size == 2 })
            assertEquals(emptyList<String>(), sent)

            // The system reports the validated network available to the monitor's callback registered for it
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val validated = { shadowOf(connectivity).networkCallbacks.filterIsInstance<VpnAvailabilityCallback>()
                .filter { NetworkCapabilities.NET_CAPABILITY_VALIDATED in ReflectionHelpers.getField<IntArray>(it, "capabilities") } }
            assertTrue(waitUntil { validated().isNotEmpty() })
            validated().forEach { it.onAvailable(connectivity.activeNetwork!!) }

            assertTrue("the kept events are sent and forgotten", waitUntil { sent.size == 2 && store.getOfflineEvents().isEmpty() })
            assertEquals(listOf("lock sent", "door locked"), sent)
        } finally {
            stopKoin()
            WorkManagerImpl.setDelegate(null)
            System.clearProperty("connectivity.probe.baseUrl")
        }
    }

    private suspend fun waitUntil(check: suspend () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (withContext(Dispatchers.IO) { check() }) return true
            Thread.sleep(50)
        }
        return false
    }
}
