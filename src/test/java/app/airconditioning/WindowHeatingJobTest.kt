/*
 * Starts and stops the window heating through the repository's call objects and reads the mapped
 * status after each command, so the state seen is what that command left on the backend.
 */
package app.airconditioning

import app.climate6.KeyStatus
import app.climate6.WindowHeatingState
import app.data.remote.ApiRequester
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_air_conditioning.v2.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The window heating job: the user turns the car's window heating on, sees front and rear heating, and turns it off. */
@RunWith(RobolectricTestRunner::class)
class WindowHeatingJobTest {

    /**
     * Re-read on each use from the current garage.
     */
    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `window heating turned on shows front and rear heating until turned off`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(AirConditioningApi::class.java)
        val repository = AirConditioningRepository(ApiRequester(), object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        })
        // Fetches and maps a fresh status on each call, so each assertion sees the state after the
        // command before it; body()!! throws if no body came back.
        suspend fun shown() = AirConditioningStatusMapper.toModel(repository.fetchAirConditioningStatus(car.vin).body()!!).windowHeating

        assertTrue(StartWindowHeatingCall(repository, car.vin)().isSuccessful)
        // Both values are On: the one command turns on front and rear heating together.
        assertEquals(WindowHeatingState(KeyStatus.On, KeyStatus.On), shown())

        assertTrue(StopWindowHeatingCall(repository, car.vin)().isSuccessful)
        // Both are Off again after the stop.
        assertEquals(WindowHeatingState(KeyStatus.Off, KeyStatus.Off), shown())
    }
}
