package kola.overview

import android.os.Looper
import app.kola.KolaTariff
import app.kola.KolaTariffConfig
import app.kola.KolaTariffsResponse
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home-charging tariffs job: the wallbox owner opens the tariff overview and sees the tariffs set up for the car,
 * or is sent to the set-up wizard when there are none.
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
    fun `the overview lists the car's tariffs`() {
        val state = KolaOverviewViewModel { Result.success(KolaTariffsResponse(listOf(tariff))) }.observe()
        assertEquals(listOf(tariff), state.tariffList)
        assertFalse(state.isFetchingTariffs || state.isGoToWizardSelected)
        assertNull(state.error)
    }

    @Test
    fun `no tariffs opens the wizard, and a failed reload keeps the tariffs with the error`() {
        var answer = Result.success(KolaTariffsResponse(emptyList()))
        val model = KolaOverviewViewModel { answer }
        assertTrue(model.observe().isGoToWizardSelected)
        model.onEvent(StopFetching)
        assertFalse(model.uiStateFlow.value.isGoToWizardSelected)

        answer = Result.success(KolaTariffsResponse(listOf(tariff)))
        model.observe()
        answer = Result.failure(java.io.IOException("offline"))
        val failed = model.observe()
        assertNotNull(failed.error)
        assertEquals(listOf(tariff), failed.tariffList)
        assertFalse(failed.isFetchingTariffs)
    }
}
