/*
 * Drives AirConditioningRepository over the air conditioning API of BackendStandIn in one order:
 * start at 23 °C, read the status through AirConditioningStatusMapper.toModel, stop with
 * StopAirConditioningCall, and read again. Each read shows what the command before it left on the
 * backend.
 */
package app.airconditioning

import app.climate6.AirConditioningState
import app.climate6.HeaterSource
import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.loader.Loader
import app.measure.ClimateStatus
import app.measure.TemperatureUnit
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_air_conditioning.v2.infrastructure.Serializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The climate job: the user starts the air conditioning at 23 °C, sees it heating to that temperature, and stops it. */
@RunWith(RobolectricTestRunner::class)
class AirConditioningJobTest {

    /**
     * A getter, so each use reads the backend's current garage; it takes the first car of all
     * accounts and throws if there is none.
     */
    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `climate started at 23 degrees shows heating to 23 degrees until stopped`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(AirConditioningApi::class.java)
        val loader = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        }
        val repository = AirConditioningRepository(ApiRequester(), loader)

        // Only the first emission is taken, so it must already be the SuccessResult; a Loading
        // emitted first would fail the check below.
        val started = repository.startAirConditioning(car.vin, null, HeaterSource.Battery, ClimateStatus(23.0, TemperatureUnit.Celsius), null).first()
        assertTrue(started is SuccessResult<*>)

        // body()!! throws if the status response carried no body.
        val shown = AirConditioningStatusMapper.toModel(repository.fetchAirConditioningStatus(car.vin).body()!!)
        assertEquals(AirConditioningState.Heating, shown.state)
        assertEquals(ClimateStatus(23.0, TemperatureUnit.Celsius), shown.targetTemperature)

        // Invoking the call object sends the request; isSuccessful is true for a 2xx response.
        assertTrue(StopAirConditioningCall(repository, car.vin)().isSuccessful)
        val stopped = AirConditioningStatusMapper.toModel(repository.fetchAirConditioningStatus(car.vin).body()!!)
        assertEquals(AirConditioningState.Off, stopped.state)
    }
}
