package privorio.authmode

import android.os.Looper
import app.chargingstation.api.ChargingStationApi
import app.chargingstation.api.ChargingStationRepository
import app.serializers.PairChargingStationRequest
import app.testing.SignedInStandIn
import app.viewmodel7.PrivorioAuthModeStatus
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

/**
 * The wallbox authorization job: the owner makes the paired wallbox charge only with a charging card; a save the
 * backend refuses puts the switch back to the stored setting.
 */
@RunWith(RobolectricTestRunner::class)
class WallboxAuthorizationJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    private fun AuthModeViewModel.saveAndWait(): AuthModeState {
        sendEvent(SaveClicked)
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (state.value.isLoading && System.currentTimeMillis() < deadline)
        return state.value
    }

    @Test
    fun `the owner requires a charging card at the wallbox, and a refused save reverts the switch`() = runBlocking {
        val repository = ChargingStationRepository(SignedInStandIn().resultRetrofit().create(ChargingStationApi::class.java))
        val id = repository.pairChargingStation(PairChargingStationRequest(listOf(
            PairChargingStationRequest.Field("serialNumber", "WB-1000-0001"),
            PairChargingStationRequest.Field("pin", "4711"),
        ))).privorioId
        // As the wallbox screen opens it: the stored setting, the repository's save bound as the change
        val stored = repository.getChargingStation(id).authenticationOn == true
        val model = AuthModeViewModel(PrivorioAuthModeStatus(id, stored)) { runCatching { repository.setAuthorizationMode(it) } }
        assertFalse(model.state.value.isAuthEnabled)

        model.sendEvent(AuthModeToggled(true))
        assertTrue(model.state.value.hasChanges)
        val saved = model.saveAndWait()
        assertTrue(saved.isSuccess && saved.isAuthEnabled && !saved.hasChanges)
        assertEquals(true, repository.getChargingStation(id).authenticationOn)

        // A wallbox no longer paired: the save fails and the switch shows the stored setting again
        val refused = AuthModeViewModel(PrivorioAuthModeStatus("no-such-box", false)) { runCatching { repository.setAuthorizationMode(it) } }
        refused.sendEvent(AuthModeToggled(true))
        val failed = refused.saveAndWait()
        assertTrue(failed.isError && !failed.isSuccess && !failed.hasChanges)
        assertFalse(failed.isAuthEnabled)
    }
}
