package app.charging8

import api.services.LazyCoroutineTask
import app.charging9.AutoUnlockPlug
import app.charging9.ChargingCurrent
import app.data.remote.ApiRequester
import app.loader.Loader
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

/**
 * The car's charging settings: the charging current (maximum or reduced) and whether the plug unlocks when charged
 * (permanently or off), each sent to the car as its own update.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingSettingsJobTest {

    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the charging current is reduced and the plug set to unlock when charged`() = runBlocking {
        // Kind 22 is the lazy loader through which the app's Koin module hands out the charging API
        val charging = ServiceBinding(ApiRequester(), LazyCoroutineTask(SignedInStandIn().scope(Serializer.moshi), 22) as Loader)

        assertTrue(UpdateChargingCurrentAction(charging, car.vin, ChargingCurrent.Reduced).execute().isSuccessful)
        assertTrue(UpdateAutoUnlockPlugAction(charging, car.vin, AutoUnlockPlug.Permanent).execute().isSuccessful)

        assertEquals("REDUCED", car.maxChargeCurrentAc)
        assertEquals("PERMANENT", car.autoUnlockPlugWhenCharged)
    }
}
