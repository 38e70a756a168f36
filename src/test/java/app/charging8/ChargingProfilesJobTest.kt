package app.charging8

import api.services.LazyCoroutineTask
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The charging times job: the user opens the car's charging profiles and sees the home profile's charge target and night-time charging window. */
@RunWith(RobolectricTestRunner::class)
class ChargingProfilesJobTest {

    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the home profile shows its charge target and preferred charging time`() = runBlocking {
        // Kind 22 is the lazy loader through which the app's Koin module hands out the charging API
        val charging = LazyCoroutineTask(SignedInStandIn().scope(Serializer.moshi), 22) as Loader

        val profile = fetchChargingProfiles(ActiveRewardMapper(charging), car.vin).body()!!.chargingProfiles.single()

        assertEquals("Home", profile.name)
        assertEquals(80, profile.settings.targetStateOfChargeInPercent)
        assertEquals(listOf("22:00" to "06:00"), profile.preferredChargingTimes.map { it.startTime to it.endTime })
    }
}
