package kola.pricing

import android.os.Looper
import kola.pricing.ui.EnterPriceSubmitLambda
import kola.pricing.ui.KolaWizardEnterPriceViewModel
import kola.pricing.ui.PriceSubmitLambda
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pricing.PriceRepository
import rates.OverlayParams
import rates.ParkingManeuverDirectionSideStatus
import rates.PriceInput
import rates.PriceRequest

/**
 * The home-charging tariff wizard's price step: the price entered (three decimals) registered as the charging profile's
 * fixed rate in the tariff's currency, after which the wizard sets the fixed rates; a failed registration shown as an
 * error, the price to be sent again.
 */
@RunWith(RobolectricTestRunner::class)
class TariffPriceJobTest {

    /** The backend's fixed-rate registration (no implementation of it is in the build yet): keeps what it is sent. */
    private class Rates(var failure: Throwable? = null) : PriceRepository {
        val registered = mutableListOf<OverlayParams>()
        override suspend fun submitPrice(price: String, params: OverlayParams): Result<Any?> =
            failure?.let { Result.failure(it) } ?: Result.success(Unit).also { registered += params }
    }

    /** The screen's state once the view model's scope has combined the entries. */
    private fun shown(model: KolaWizardEnterPriceViewModel) = shadowOf(Looper.getMainLooper()).idle().let { model.uiState.value }

    @Test
    fun `the price entered is registered as the profile's fixed rate`() = runBlocking {
        val rates = Rates()
        val model = KolaWizardEnterPriceViewModel(PriceInput("EUR"), "profile-home", PriceSubmitLambda(rates, "price"))
        model.priceState.value = "0.185"
        assertTrue(shown(model).isPriceCorrect)

        EnterPriceSubmitLambda(model).invoke(this)

        assertEquals(listOf(OverlayParams("profile-home", PriceRequest("EUR", listOf(ParkingManeuverDirectionSideStatus(0.185f))))),
            rates.registered)
        val state = shown(model)
        assertTrue(state.isSettingFixedRates)
        assertFalse(state.fixedRateRegistered)
        assertNull(state.error)
    }

    @Test
    fun `no price or no number cannot be sent, a failed registration is shown as an error`() = runBlocking {
        val rates = Rates(failure = IllegalStateException("rate refused"))
        val model = KolaWizardEnterPriceViewModel(PriceInput("CZK"), "profile-home", PriceSubmitLambda(rates, "price"))
        assertFalse(shown(model).isPriceCorrect)
        model.priceState.value = "4,5 Kč"
        assertFalse(shown(model).isPriceCorrect)

        model.priceState.value = "4.500"
        EnterPriceSubmitLambda(model).invoke(this)

        val state = shown(model)
        assertNotNull(state.error)
        assertFalse(state.isSettingFixedRates)
        assertFalse(state.fixedRateRegistered)
        assertEquals(emptyList<OverlayParams>(), rates.registered)
    }
}
