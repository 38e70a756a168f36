/*
 * Pairs a wallbox with the BackendStandIn backend, ends charging sessions on it at chosen times,
 * and reads them back through WelviViaRepository. The first test reads a paged list with its
 * filters, the next page, a filtered list and one session's detail. The second test builds the
 * detail screen's WelviViaViewModel on the same repository and image API. It then waits in
 * idleUntil, driving the main looper, until the state shows either the detail or an error.
 */
package app.welvivia

import app.chargingstation.api.ChargingStationApi
import app.chargingstation.api.ChargingStationRepository
import app.serializers.PairChargingStationRequest
import android.os.Looper
import app.testing.SignedInStandIn
import app.welvivia.detail.FunctionReferenceAdapter
import app.welvivia.detail.ImageUrlLoader
import app.welvivia.detail.QuavoMexDetailUiState
import app.welvivia.detail.WelviViaViewModel
import garrivia.ChargingImageApi
import garrivia.ChargingStationImageApi
import backend.BackendStandIn
import backend.BackendState
import charging.history.ChargingRecordItem
import charging.history.MonthItem
import charging.history.QuavoMexFilterType
import charging.history.QuavoMexRequest
import charging.history.QuavoMexRequestFilters
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.loadingcontent.ErrorUiState

/**
 * The home charging history job: the owner of a wallbox pages through its charging sessions (newest first, under
 * their month), filters them by wallbox and opens one session's details.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingHistoryJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the owner pages through the wallbox's sessions, filters them and opens one`() = runBlocking {
        val retrofit = SignedInStandIn().resultRetrofit()
        // Pairing with a serial number and PIN returns the station's id, which the backend state
        // and the filters then use.
        val stationId = ChargingStationRepository(retrofit.create(ChargingStationApi::class.java)).pairChargingStation(
            PairChargingStationRequest(listOf(PairChargingStationRequest.Field("serialNumber", "WB-1000-0001"),
                PairChargingStationRequest.Field("pin", "4711")))).privorioId
        // Two sessions of an hour at the wallbox, ended 50 and 2 hours ago
        val state = BackendStandIn.state
        val box = state.wallboxes.single { it.id == stationId }
        val now = BackendState.now()
        // Each pass sets the box's current session and ends it, so the two one-hour sessions are
        // made in turn, oldest first.
        for (hoursAgo in listOf(50L, 2L)) {
            box.sessionId = "session-$hoursAgo"
            box.sessionStartedAt = now.minusHours(hoursAgo + 1)
            state.endHomeSession(box, now.minusHours(hoursAgo))
        }
        val history = WelviViaRepository(retrofit.create(WelviViaApi::class.java))

        val page = history.postQuavoMex(QuavoMexRequest(retrieveFilters = true)).getOrThrow()
        assertTrue(page.items.first() is MonthItem)
        val records = page.items.filterIsInstance<ChargingRecordItem>()
        // Newest first: session-2 ended 2 hours ago, later than session-50.
        assertEquals(listOf("session-2", "session-50"), records.map { it.id })
        assertEquals("11.0 kWh", records[0].formattedEnergy)
        // The filters come in this order: the paired station, then the first account of the
        // backend state.
        assertEquals(listOf(QuavoMexFilterType.PhysicalPrivorio to stationId, QuavoMexFilterType.User to state.accounts.first().id),
            page.filters.map { it.type to it.value })

        // The next page: the sessions older than the last one shown
        val older = history.postQuavoMex(QuavoMexRequest(lastRecordCreatedAt = Instant.parse(records[0].createdAt))).getOrThrow()
        // The cursor is session-2's creation time, and only the older session-50 comes back.
        assertEquals(listOf("session-50"), older.items.filterIsInstance<ChargingRecordItem>().map { it.id })
        // Filtered by another wallbox: nothing
        val other = history.postQuavoMex(QuavoMexRequest(filteredBy = QuavoMexRequestFilters(stationId = listOf("another")))).getOrThrow()
        // No items at all come back, not even a month header.
        assertTrue(other.items.isEmpty())

        val detail = history.getWelviViaById("session-2").getOrThrow()
        assertEquals(box.name, detail.stationName)
        // The one-hour session set up above gives "1 h 0 min".
        assertEquals("1 h 0 min", detail.formattedDuration)
        // An unknown id comes back as a failed Result, not as a thrown exception.
        assertTrue(history.getWelviViaById("no-such-session").isFailure)
    }

    @Test
    fun `a session's detail screen shows the session with the station's picture, an unknown one an error`() {
        val retrofit = SignedInStandIn().resultRetrofit()
        // The test body is not run in runBlocking, so only the pairing call is wrapped in it; the
        // view model's state is then moved forward by idling the main looper.
        val stationId = ChargingStationRepository(retrofit.create(ChargingStationApi::class.java)).let { stations ->
            runBlocking { stations.pairChargingStation(PairChargingStationRequest(listOf(
                PairChargingStationRequest.Field("serialNumber", "WB-1000-0001"), PairChargingStationRequest.Field("pin", "4711")))) }
        }.privorioId
        val box = BackendStandIn.state.wallboxes.single { it.id == stationId }
        box.sessionId = "session-1"
        box.sessionStartedAt = BackendState.now().minusMinutes(90)
        // Ended without an explicit time; with a start 90 minutes back, the detail below expects 1
        // h 30 min.
        BackendStandIn.state.endHomeSession(box)
        val history = WelviViaRepository(retrofit.create(WelviViaApi::class.java))
        val images = ChargingImageApi(retrofit.create(ChargingStationImageApi::class.java))
        // As the detail screen's ViewModelInitializer (kind 0) builds it: the repository's detail read by reference
        fun screen(id: String) = WelviViaViewModel(id,
            FunctionReferenceAdapter(2, history, WelviViaRepository::class.java, "getQuavoMexDetail",
                "getQuavoMexDetail-gIAlu-s(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0),
            { it }, ImageUrlLoader(images, 0))

        // Each call to screen builds a new view model, so the two screens share no state.
        val shown = screen("session-1").uiState
        idleUntil { shown.value.value is QuavoMexDetailUiState || shown.value.value is ErrorUiState }
        val detail = shown.value.value as QuavoMexDetailUiState
        assertEquals(listOf(box.name, "1 h 30 min"), listOf(detail.stationName, detail.formattedDuration))
        assertTrue(detail.isDurationVisible)
        // The image URL is the failure message, so a mismatch prints the full address.
        assertTrue(detail.imageRequest.url, "imageId=wallbox-11" in detail.imageRequest.url)

        val unknown = screen("no-such-session").uiState
        idleUntil { unknown.value.value is QuavoMexDetailUiState || unknown.value.value is ErrorUiState }
        assertTrue(unknown.value.value is ErrorUiState)
    }

    /**
     * Idles the main looper, then sleeps 10 ms so work on other threads can move on, until done()
     * holds or ten seconds of wall-clock time pass. It always idles at least once and does not
     * throw on timeout; the cast or assertion after it fails instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
    }
}
