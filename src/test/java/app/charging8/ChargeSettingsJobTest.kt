package app.charging8

import api.services.LazyCoroutineTask
import app.charging9.CareMode
import app.data.remote.ApiRequester
import app.loader.Loader
import app.measure.Percentage
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The charge settings job: the user lowers the charge limit to 70 % and switches battery care on, and the car's charging settings show both. */
@RunWith(RobolectricTestRunner::class)
class ChargeSettingsJobTest {

    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the new charge limit and battery care show in the car's charging settings`() = runBlocking {
        // Kind 22 is the lazy loader through which the app's Koin module hands out the charging API
        val charging = LazyCoroutineTask(SignedInStandIn().scope(Serializer.moshi), 22) as Loader
        val binding = ServiceBinding(ApiRequester(), charging)

        assertTrue(UpdateChargeLimitAction(binding, car.vin, Percentage(70)).execute().isSuccessful)
        assertTrue(UpdateCareModeAction(binding, car.vin, CareMode.Activated).execute().isSuccessful)

        val settings = fetchCharging(ActiveRewardMapper(charging), car.vin).body()!!.settings!!
        assertEquals(70, settings.targetStateOfChargeInPercent)
        assertEquals("ACTIVATED", settings.chargingCareMode)
    }
}
