/*
 * Runs the auxiliary heating actions through a ServiceBundle. Its Loader always hands back the
 * AirConditioningApi, built on the signed-in Retrofit with the generated Moshi serializer. Each
 * call goes through bundle.api, so success arrives as SuccessResult(Unit) and an HTTP refusal as
 * an ErrorResult wrapping an HttpError. The first test follows one car through a refused start, a
 * start, a stop, a temperature start and a timer update, reading the status back after each. The
 * second checks a timer's time-zone conversion without any network.
 */
package belrozo

import app.climate2.DayOfWeekConverter
import app.climate2.ZoneParams
import app.data.remote.ApiRequester
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.loader.Loader
import app.measure.ClimateStatus
import app.measure.TemperatureUnit
import app.network.HttpError
import app.testing.SignedInStandIn
import app.timer2.RepeatMode
import app.timer2.Timer2
import backend.BackendStandIn
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_air_conditioning.v2.BelroZoDto
import cz.prinenix.api.bff_air_conditioning.v2.infrastructure.Serializer
import heating.BelroZo
import heating.BelroZoStartMode
import heating.BelroZoState
import heating.BelroZoStatus
import heating.ClimateMode
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZoneOffset
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/**
 * The auxiliary heating job: the user starts the car's auxiliary heating with the S-PIN (as the car's generation
 * takes it: a start mode, or a target temperature), sees it heat for the time chosen, sets its timers and stops it.
 */
@RunWith(RobolectricTestRunner::class)
class AuxiliaryHeatingJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the heating started with the S-PIN runs until stopped, its timers are kept, a wrong S-PIN is refused`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(AirConditioningApi::class.java)
        // Both load calls return the same API by an unchecked cast, so a request for any other
        // type would fail only where the value is used.
        val bundle = ServiceBundle(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        })
        // The first vehicle across all garage lists; first() throws if the garage is empty.
        val vin = BackendStandIn.state.garage.values.flatten().first().vin
        // As the vehicle command and StartAuxiliaryHandler run them: through the bundle's requester
        suspend fun shown() = (bundle.api.callMapped(GetBelroZoAction(bundle, vin)::execute, { toModel(it as BelroZoDto) }, null)
            .first() as SuccessResult<*>).value as BelroZoStatus
        // The action's result is cast to a Retrofit Response so the requester can map its HTTP
        // status into a result.
        suspend fun start(config: BelroZo, spin: String) = bundle.api.execute { StartBelroZoAction(bundle, vin, config, spin).execute() as Response<*> }

        // Classic mode for 30 minutes with a start mode and no temperature, the shape taken by
        // cars that start by mode.
        val heating = BelroZo(ClimateMode.Classic, 30.minutes, BelroZoStartMode.Heating, null)
        // "0000" is answered with 403, and the status stays Off, so a refused start changes
        // nothing.
        assertEquals(403, ((start(heating, "0000") as ErrorResult).cause as HttpError).statusCode)
        assertEquals(BelroZoState.Off, shown().state)

        assertEquals(SuccessResult(Unit), start(heating, "1234"))
        shown().let {
            assertEquals(BelroZoState.HeatingAuxiliary, it.state)
            assertEquals(BelroZoStartMode.Heating, it.startMode)
            assertEquals(30.minutes, it.duration)
        }
        // The stop action is invoked directly rather than through execute.
        assertEquals(SuccessResult(Unit), bundle.api.execute { StopBelroZoAction(bundle, vin)() })
        assertEquals(BelroZoState.Off, shown().state)

        // A newer car takes the temperature to heat to
        assertEquals(SuccessResult(Unit), start(BelroZo(ClimateMode.Baseline, 20.minutes, null, ClimateStatus(23.5, TemperatureUnit.Celsius)), "1234"))
        // The Baseline start carries no start mode, only a 23.5 °C target, and that target reads
        // back unchanged.
        assertEquals(ClimateStatus(23.5, TemperatureUnit.Celsius), shown().targetTemperature)

        // Timer 1: enabled, 06:30, recurring on Mondays.
        val timers = listOf(Timer2(1, true, LocalTime.of(6, 30), RepeatMode.Recurring, setOf(DayOfWeek.MONDAY)))
        // Setting timers needs the S-PIN like starting does.
        assertEquals(SuccessResult(Unit), bundle.api.execute { SetBelroZoTimersAction(bundle, vin, timers, "1234").execute() as Response<*> })
        assertEquals(timers, shown().timers)
    }

    @Test
    fun `a one-off timer moved to the car's zone stays one-off`() {
        // As ApplyTimersHandler sends the timers of a car that keeps them in UTC
        val timer = Timer2(1, true, LocalTime.of(23, 30), RepeatMode.Once, setOf(DayOfWeek.MONDAY))
        // Converting from +01:00 to UTC moves 23:30 to 22:30 on the same Monday, since no day
        // boundary is crossed.
        val sent = DayOfWeekConverter.convertSchedule(ZoneParams(ZoneOffset.ofHours(1), ZoneOffset.UTC, listOf(timer)))
        // copy keeps the id, enabled flag, Once mode and days, so only the time may change.
        assertEquals(listOf(timer.copy(time = LocalTime.of(22, 30))), sent)
    }
}
