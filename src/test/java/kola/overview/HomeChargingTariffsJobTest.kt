/*
 * Drives KolaOverviewViewModel through a tariff loader whose answer the test swaps between loads:
 * an empty list, then one tariff, then an IOException. Each observe sends ObserveTariffs and
 * drains the main looper, so the state read is the one after that load finishes.
 */
package kola.overview

import android.os.Looper
import app.kola.KolaTariff
import app.kola.KolaTariffConfig
import app.kola.KolaTariffsResponse
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home-charging tariff overview's other branches (the tariffs listed run in HomeChargingTariffSetupJobTest): no
 * tariffs sends the owner to the set-up wizard, a failed reload keeps the tariffs with the error.
 */
@RunWith(RobolectricTestRunner::class)
class HomeChargingTariffsJobTest {

    private val tariff = KolaTariff(KolaTariff.TariffType.STATIC, "profile-1", "tariff-1", KolaTariff.InstallStatus.INSTALLED,
        KolaTariffConfig("EUR", Instant.parse("2027-01-01T00:00:00Z"), Instant.parse("2027-12-31T23:59:59Z")))

    private fun KolaOverviewViewModel.observe(): KolaOverviewUiState {
        onEvent(ObserveTariffs)
        shadowOf(Looper.getMainLooper()).idle()
        return uiStateFlow.value
    }

    @Test
    fun `no tariffs opens the wizard, and a failed reload keeps the tariffs with the error`() {
        // A var captured by the loader lambda, so each reassignment changes what the next
        // ObserveTariffs load receives.
        var answer = Result.success(KolaTariffsResponse(emptyList()))
        val model = KolaOverviewViewModel { answer }
        assertTrue(model.observe().isGoToWizardSelected)
        model.onEvent(StopFetching)
        assertFalse(model.uiStateFlow.value.isGoToWizardSelected)

        answer = Result.success(KolaTariffsResponse(listOf(tariff)))
        // Loads the one tariff first, so the failing load below has a list to keep.
        model.observe()
        answer = Result.failure(java.io.IOException("offline"))
        val failed = model.observe()
        assertNotNull(failed.error)
        // The failure leaves the tariff from the previous load in place instead of clearing the
        // list.
        assertEquals(listOf(tariff), failed.tariffList)
        assertFalse(failed.isFetchingTariffs)
    }
}
