package api.services

import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.GarriVia
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The charging job: the user starts and stops charging the plugged-in car. */
@RunWith(RobolectricTestRunner::class)
class ChargingJobTest {

    private lateinit var api: GarriVia
    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @Before
    fun signIn() = runBlocking {
        // Kind 22 is the lazy loader through which the app's Koin module hands out the charging API
        api = (LazyCoroutineTask(SignedInStandIn().scope(Serializer.moshi), 22) as Loader).loadNext()
    }

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `charging starts and stops on the user's command`() = runBlocking {
        assertTrue(api.startCharging(car.vin).isSuccessful)
        assertTrue(car.charging)
        assertTrue(api.stopCharging(car.vin).isSuccessful)
        assertFalse(car.charging)
    }
}
