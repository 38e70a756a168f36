package app.privorio.onboarding

import android.os.Looper
import app.kola.models.ChargingStationAutomaticUpdateRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallbox onboarding job: the owner switches automatic firmware updates and saves the choice. */
@RunWith(RobolectricTestRunner::class)
class AutomaticUpdateJobTest {

    private val sent = mutableListOf<ChargingStationAutomaticUpdateRequest>()

    private fun viewModel(result: Result<Unit>) = PrivorioOnboardingAutomaticUpdateViewModel { request ->
        sent += request
        result
    }

    private fun PrivorioOnboardingAutomaticUpdateViewModel.send(event: PrivorioOnboardingEvent) {
        onEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `the switched value is sent and shown as saved until the dialog closes`() {
        val model = viewModel(Result.success(Unit))
        model.send(OnChangeAutomaticUpdateClick)
        model.send(OnSaveClick)
        assertEquals(listOf(ChargingStationAutomaticUpdateRequest(true)), sent)
        assertTrue(model.uiState.value.automaticUpdateSaved)
        assertFalse(model.uiState.value.isUpdatingAutomaticUpdate)
        model.send(OnCloseClick)
        assertFalse(model.uiState.value.automaticUpdateSaved)
        assertTrue(model.uiState.value.isAutomaticUpdateActive)
    }

    @Test
    fun `a failed save is reported and not shown as saved`() {
        val model = viewModel(Result.failure(IllegalStateException("offline")))
        model.send(OnSaveClick)
        assertEquals(listOf(ChargingStationAutomaticUpdateRequest(false)), sent)
        assertTrue(model.uiState.value.hasFailureOnAutomaticUpdate)
        assertFalse(model.uiState.value.automaticUpdateSaved)
        assertFalse(model.uiState.value.isUpdatingAutomaticUpdate)
    }
}
