/*
 * One test runs the car's ventilation through AppSettings against the backend for the first
 * vehicle in the garage. After each start, timer or stop call, it reads the status back the way
 * the vehicle command does. ApiRequester.callMapped runs getSolbeVo, SolbeVoDtoMapper.TO_MODEL
 * turns the DTO into a VentilationStatus, and the first emission must be a SuccessResult.
 */
package solbevo.data

import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.loader.Loader
import app.testing.SignedInStandIn
import app.timer2.RepeatMode
import app.timer2.Timer2
import app.ventilation.AlarmState
import app.ventilation.VentilationStatus
import backend.BackendStandIn
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_air_conditioning.v2.SolbeVoDto
import cz.prinenix.api.bff_air_conditioning.v2.infrastructure.Serializer
import java.time.DayOfWeek
import java.time.LocalTime
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The active ventilation job: the user starts the car's ventilation, sees it run, sets its timers, and stops it. */
@RunWith(RobolectricTestRunner::class)
class ActiveVentilationJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the ventilation runs from start to stop, its timers are shown again, an unknown state reads as invalid`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(AirConditioningApi::class.java)
        // Both loader methods return the same api, cast unchecked to whatever type AppSettings
        // asks for.
        val settings = AppSettings(object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        })
        // The first VIN of all garages flattened together; every call below uses this one car.
        val vin = BackendStandIn.state.garage.values.flatten().first().vin
        // As the vehicle command reads it: the requester runs the call, the app's mapper makes the status
        suspend fun shown() = (ApiRequester().callMapped({ settings.getSolbeVo(vin) }, { SolbeVoDtoMapper.TO_MODEL(it as SolbeVoDto) }, null)
            .first() as SuccessResult<*>).value as VentilationStatus

        assertEquals(AlarmState.Off, shown().state)
        assertTrue(settings.startSolbeVo(vin).isSuccessful)
        assertEquals(AlarmState.Ventilation, shown().state)
        // After a start, the status read back carries a ten minute duration.
        assertEquals(10.minutes, shown().duration)

        val timers = listOf(Timer2(1, true, LocalTime.of(6, 45), RepeatMode.Recurring, setOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY)))
        assertTrue(settings.setSolbeVoTimers(vin, timers).isSuccessful)
        // The timers read back must equal the ones sent, so the mapper has to keep each one's id,
        // enabled flag, time, repeat mode and days.
        assertEquals(timers, shown().timers)

        assertTrue(settings.stopSolbeVo(vin).isSuccessful)
        assertEquals(AlarmState.Off, shown().state)
        // A DTO state the mapper does not match, such as HEATING, comes out as AlarmState.Invalid.
        assertEquals(AlarmState.Invalid, SolbeVoDtoMapper.TO_MODEL(SolbeVoDto("HEATING", timers = emptyList())).state)
    }
}
