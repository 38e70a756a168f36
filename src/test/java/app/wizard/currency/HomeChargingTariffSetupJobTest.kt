package app.wizard.currency

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.kola.KolaConfig
import app.kola.KolaDay
import app.kola.KolaSlot
import app.kola.KolaTariff
import app.kola.KolaTariffRequest
import app.kola.service.KolaApi
import app.kola.service.KolaRepository
import app.testing.SignedInStandIn
import backend.BackendStandIn
import currency.CurrencyEffect
import java.io.IOException
import kola.overview.KolaOverviewViewModel
import kola.overview.ObserveTariffs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home-charging tariff set-up job: the wallbox owner's set-up wizard offers the currencies the backend supports,
 * the tariff set up in one of them is saved for the car, and the tariffs overview shows it waiting to be installed.
 */
@RunWith(RobolectricTestRunner::class)
class HomeChargingTariffSetupJobTest {

    private val vin get() = BackendStandIn.state.garage.values.flatten().first().vin

    @After
    fun stop() = BackendStandIn.stop()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun `the owner sets up a tariff in an offered currency and sees it pending in the overview`() = runBlocking {
        val kola = KolaRepository(SignedInStandIn().resultRetrofit().create(KolaApi::class.java))

        val currency = CurrencyViewModel(kola::fetchCurrencies)
        currency.onEvent(LoadCurrencies)
        idleUntil { currency.uiState.value is HasContent }
        assertEquals(listOf("CZK", "EUR"), (currency.uiState.value as HasContent).data.currencies.map { it.isoCode })
        currency.onEvent(Next)
        assertTrue((currency.uiState.value as HasContent).isNextSelected)

        val weekend = KolaSlot(0.18f, days = listOf(KolaDay(KolaDay.Day.Sat), KolaDay(KolaDay.Day.Sun)))
        val tariffId = kola.postTariffs(vin, KolaTariffRequest("profile-home", KolaConfig("EUR", slots = listOf(weekend)))).getOrThrow().id

        val overview = KolaOverviewViewModel { kola.fetchTariffs(vin) }
        overview.onEvent(ObserveTariffs)
        idleUntil { overview.uiStateFlow.value.tariffList.isNotEmpty() }
        val shown = overview.uiStateFlow.value
        assertFalse(shown.isGoToWizardSelected)
        assertEquals(listOf(Triple(tariffId, "EUR", KolaTariff.InstallStatus.PENDING)),
            shown.tariffList.map { Triple(it.tariffId, it.config.currency, it.installStatus) })
    }

    @Test
    fun `the currency step loads the currencies once, not again after a failure, and goes back on back`() = runBlocking {
        var calls = 0
        val currency = CurrencyViewModel { calls++; Result.failure(IOException("no connection")) }
        val actions = mutableListOf<String>()
        // As the currency screen runs it on each new state, with its callbacks held in states
        suspend fun effect() = CurrencyEffect(currency.uiState.value, { actions += "load"; currency.onEvent(LoadCurrencies) },
            mutableStateOf({ actions += "back" }), mutableStateOf({ it: Any -> actions += "next $it" }))

        // Shown while the first load is still to come: no second load is started
        effect()
        assertEquals(emptyList<String>(), actions)
        currency.onEvent(LoadCurrencies)
        idleUntil { (currency.uiState.value as NoContent).error != null }
        // The failure is shown, not loaded again on its own
        effect()
        assertEquals(emptyList<String>(), actions)
        assertEquals(1, calls)
        currency.onEvent(Back)
        effect()
        assertEquals(listOf("back"), actions)
    }
}
