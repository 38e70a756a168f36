/*
 * Builds a new repository before each test in signIn, then sends each setting's call object and
 * reads the setting back from a fresh status fetch mapped by AirConditioningStatusMapper.toModel.
 */
package app.airconditioning

import app.data.remote.ApiRequester
import app.loader.Loader
import app.measure.ClimateStatus
import app.measure.TemperatureUnit
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_air_conditioning.v2.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The climate settings: the target temperature (in the unit the car shows) and the air conditioning without external power. */
@RunWith(RobolectricTestRunner::class)
class ClimateSettingsJobTest {

    private val car get() = BackendStandIn.state.garage.values.flatten().first()
    /**
     * Set in signIn before each test, so each test gets its own API client and repository.
     */
    private lateinit var repository: AirConditioningRepository

    @Before
    fun signIn() {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(AirConditioningApi::class.java)
        repository = AirConditioningRepository(ApiRequester(), object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        })
    }

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `a target temperature in Fahrenheit shows again in Fahrenheit`() = runBlocking {
        // A Fahrenheit value with a fraction, so that losing either the unit or the half degree on
        // the way would show.
        assertTrue(SetAirConditioningTargetTemperatureCall(repository, car.vin, ClimateStatus(70.5, TemperatureUnit.Fahrenheit))().isSuccessful)
        val shown = AirConditioningStatusMapper.toModel(repository.fetchAirConditioningStatus(car.vin).body()!!)
        // Read back as 70.5 °F, not turned into Celsius.
        assertEquals(ClimateStatus(70.5, TemperatureUnit.Fahrenheit), shown.targetTemperature)
    }

    @Test
    fun `the air conditioning without external power is switched on and off again`() = runBlocking {
        // Switched on and then off, so the second read shows that false is written back and not
        // left at the earlier true.
        assertTrue(SetAirConditioningWithoutExternalPowerCall(repository, car.vin, true)().isSuccessful)
        assertEquals(true, AirConditioningStatusMapper.toModel(repository.fetchAirConditioningStatus(car.vin).body()!!).airConditioningWithoutExternalPower)
        assertTrue(SetAirConditioningWithoutExternalPowerCall(repository, car.vin, false)().isSuccessful)
        assertEquals(false, AirConditioningStatusMapper.toModel(repository.fetchAirConditioningStatus(car.vin).body()!!).airConditioningWithoutExternalPower)
    }
}
