/*
 * Checks the public charging history against the signed-in backend, page by page. The first page
 * is fetched from the current instant and must hold two month headers, each followed by one
 * session. The newer session's createdAt is then passed back as the cursor for the next page,
 * which must hold only the older session.
 */
package app.welvivia

import app.testing.SignedInStandIn
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import welvivia.models.ChargingRecordItem
import welvivia.models.MonthItem

/**
 * The public charging history job: the user pages through the public charging sessions paid with the charging
 * card, newest first under their month, each with its station, energy, price, power type and charge point.
 */
@RunWith(RobolectricTestRunner::class)
class PublicChargingHistoryJobTest {

    /**
     * Runs after every test, so the backend started for this test does not outlive it.
     */
    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the user's public sessions show newest first under their month, the next page the older ones`() = runBlocking {
        val history = WelviViaRepository(SignedInStandIn().resultRetrofit().create(WelviViaApi::class.java))

        // The kotlinx Instant is parsed from java.time's ISO-8601 text of the present, so the
        // first page starts at now.
        val items = history.getPublicWelviVia(Instant.parse(java.time.Instant.now().toString())).getOrThrow().items
        // The alternating order means the two sessions fall in different months, each with its own
        // header.
        assertEquals(listOf(MonthItem::class, ChargingRecordItem::class, MonthItem::class, ChargingRecordItem::class), items.map { it::class })
        // Destructuring takes the first two records and throws if fewer than two came back.
        val (recent, older) = items.filterIsInstance<ChargingRecordItem>()
        // pc-2 leads because the list is newest first; its 11.0 kWh, 108.90 CZK and 1 h 0 min show
        // the formatted fields as the screen gets them.
        assertEquals(listOf("pc-2", "Charging Hub Karlin", "11.0 kWh", "108.90 CZK", "AC", "1 h 0 min", "CZ*PNX*E0001*1"),
            listOf(recent.id, recent.chargingStationName, recent.formattedEnergy, recent.formattedTotalPrice, recent.chargingPowerType,
                recent.totalChargingTime, recent.evseId))
        assertEquals(listOf("pc-1", "447.00 CZK", "DC", "0 h 30 min"),
            listOf(older.id, older.formattedTotalPrice, older.chargingPowerType, older.totalChargingTime))

        // The cursor is the newer session's own createdAt, and only pc-1 comes back, so a session
        // at exactly the cursor is not repeated on the next page.
        val next = history.getPublicWelviVia(recent.createdAt).getOrThrow().items
        assertEquals(listOf("pc-1"), next.filterIsInstance<ChargingRecordItem>().map { it.id })
    }
}
