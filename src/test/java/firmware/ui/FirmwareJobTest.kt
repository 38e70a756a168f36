package firmware.ui

import android.os.Looper
import app.chargingstation.api.ChargingStationApi
import app.chargingstation.api.ChargingStationRepository
import app.compose3.UrlLauncherLambda
import app.serializers.PairChargingStationRequest
import app.testing.SignedInStandIn
import backend.BackendStandIn
import firmware.models.AvailableFirmware
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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
 * The wallbox firmware job: the owner's firmware screen shows the installed and the offered version, the offered
 * update is installed, and a failed switch of the automatic updates is put back.
 */
@RunWith(RobolectricTestRunner::class)
class FirmwareJobTest {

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
    fun `the firmware screen shows the offered update and installs it, a failed switch put back`() {
        val repository = ChargingStationRepository(SignedInStandIn().resultRetrofit().create(ChargingStationApi::class.java))
        val id = runBlocking { repository.pairChargingStation(PairChargingStationRequest(listOf(
            PairChargingStationRequest.Field("serialNumber", "WB-1000-0001"), PairChargingStationRequest.Field("pin", "4711")))) }.privorioId
        // As the screen's ViewModelInitializer builds it: the three calls bound to the wallbox's id
        val screen = FirmwareViewModel(LoadConfigLambda(repository, id), SendTextLambda(repository, id),
            SendRequestLambda(repository, id), object : UrlLauncherLambda { override fun invoke(p1: Any?) = Unit })
        val shown = CoroutineScope(Dispatchers.Main)
        // The screen collecting its state starts the polling
        shown.launch { screen.uiState.collect {} }
        try {
            idleUntil { screen.uiState.value.value is PrivorioPelviLioState }
            val offered = screen.uiState.value.value as PrivorioPelviLioState
            assertEquals(listOf("1.4.0", "1.5.0"), listOf(offered.currentVersion, offered.newVersion))
            assertTrue(offered.isStartUpdateCtaEnabled)

            // The update clicked: the offered firmware consented to, the polling started again
            val available = runBlocking { repository.getFirmware(id) }.availableFirmware!!
            screen.restartWith(SubmitLambda(screen, available))
            idleUntil { (screen.uiState.value.value as? PrivorioPelviLioState)?.currentVersion == "1.5.0" }
            val updated = screen.uiState.value.value as PrivorioPelviLioState
            assertEquals("1.5.0", updated.currentVersion)
            assertFalse(updated.hasUpdate)

            // The wallbox gone: switching the automatic updates off fails and the switch is put back on
            BackendStandIn.state.wallboxes.removeIf { it.id == id }
            runBlocking { screen.sendAndHandle(false) }
            val failed = screen.uiState.value.value as PrivorioPelviLioState
            assertTrue(failed.automaticUpdatesEnabled)
            assertEquals(AutomaticUpdatesStatus.FAILURE, failed.automaticUpdatesStatus)
        } finally {
            shown.cancel()
        }
    }
}
