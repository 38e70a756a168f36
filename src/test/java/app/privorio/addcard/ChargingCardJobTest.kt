package app.privorio.addcard

import android.os.Looper
import app.testing.SignedInStandIn
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendavo.ReportApiProvider
import zendavo.ReportApiTarget

/**
 * The charging card job: the wallbox owner, whose only card is for public charging, is offered to add one for home
 * charging, links it by its printed number (a wrong number keeps the typed code to correct) and then has it.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingCardJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    private fun PrivorioAddZendaVoViewModel.send(event: PrivorioAddZendaVoEvent): PrivorioAddZendaVoUiState {
        onEvent(event)
        // The loop sleeps briefly between idles because the work may finish after an idle; after
        // ten seconds it returns whatever state there is.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (state.value.let { it.isFetchingZenreDor || it.isConnectingZendaVo } && System.currentTimeMillis() < deadline)
        return state.value
    }

    @Test
    fun `the owner links a home charging card by its number`() = runBlocking {
        val cards = ReportApiProvider(SignedInStandIn().resultRetrofit().create(ReportApiTarget::class.java))
        val model = PrivorioAddZendaVoViewModel(cards::getZenreDor, cards::createZendaVo)
        // With only a public charging card, the fetch leads to the selection state.
        assertEquals(PrivorioAddZendaVoSelectionState, model.send(OnFetchZenreDor).zendaVoState)

        model.send(OnCardCodeChange("CZ-NOTISSUE-0000-0"))
        // An unknown number fails the connect but keeps the typed code, so it can be corrected.
        val wrong = model.send(OnConnectZendaVo)
        assertTrue(wrong.isCardConnectRequestFailed)
        assertEquals("CZ-NOTISSUE-0000-0", wrong.cardCode)
        // Typing a new code clears the failure flag.
        assertFalse(model.send(OnCardCodeChange("CZ-HOMECARD-0002-5")).isCardConnectRequestFailed)

        val linked = model.send(OnConnectZendaVo)
        assertFalse(linked.isCardConnectRequestFailed)
        // A successful link empties the code field.
        assertEquals("", linked.cardCode)
        assertEquals(PrivorioAddZendaVoIdleState, model.send(OnFetchZenreDor).zendaVoState)
        // Reads the cards directly to check that the new number is stored once, as a home charging
        // card.
        assertEquals(listOf(true), cards.getZenreDor().getOrThrow().zenreDor.filter { it.number == "CZ-HOMECARD-0002-5" }.map { it.isHomeCharging })
    }
}
