/*
 * Sets two comfort options through the repository's call objects and checks that one status fetch,
 * mapped by AirConditioningStatusMapper.toModel, carries both, so neither command undoes the
 * other.
 */
package app.airconditioning

import app.climate6.SeatHeating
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

/** The climate comfort job: the user heats the driver's seat and has the air conditioning start on unlocking, and the climate screen shows both. */
@RunWith(RobolectricTestRunner::class)
class ClimateComfortJobTest {

    /**
     * Read anew on each use: the first car across all garages.
     */
    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the heated driver's seat and the air conditioning at unlock show in the climate status`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(AirConditioningApi::class.java)
        val loader = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        }
        // Both calls below go through this repository and its Loader, which returns the same API
        // for either load.
        val repository = AirConditioningRepository(ApiRequester(), loader)

        // Only the driver's seat, the first value, is set; the other three are left null.
        assertTrue(SetAirConditioningSeatsHeatingCall(repository, car.vin, SeatHeating(true, null, null, null))().isSuccessful)
        assertTrue(SetAirConditioningAtUnlockCall(repository, car.vin, true)().isSuccessful)

        val shown = AirConditioningStatusMapper.toModel(repository.fetchAirConditioningStatus(car.vin).body()!!)
        // The seats left null come back as false, not null.
        assertEquals(SeatHeating(true, false, false, false), shown.seatHeating)
        assertEquals(true, shown.airConditioningAtUnlock)
    }
}
