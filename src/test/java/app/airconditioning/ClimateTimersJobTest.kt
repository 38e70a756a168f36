/*
 * The first test sends three timers through the repository's requester and reads them back from
 * the mapped status. It then sends a recurring timer with no day and expects a 400 that leaves the
 * three stored. The second test feeds a stored row straight into a MappingCollector and reads the
 * single status it emits, to check how a timer with no stored days comes back.
 */
package app.airconditioning

import app.climate4.MappingCollector
import app.climate6.AirConditioningStatus
import app.data.remote.ApiRequester
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.loader.Loader
import app.network.HttpError
import app.testing.SignedInStandIn
import app.timer2.RepeatMode
import app.timer2.Timer2
import backend.BackendStandIn
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_air_conditioning.v2.infrastructure.Serializer
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The climate timers job: the user sets when the air conditioning starts (once, or on chosen days) and sees the timers again. */
@RunWith(RobolectricTestRunner::class)
class ClimateTimersJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the timers set are shown again, a day-by-day one as recurring, and a recurring one without a day is refused`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(AirConditioningApi::class.java)
        val loader = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        val repository = AirConditioningRepository(ApiRequester(), loader)
        val vin = BackendStandIn.state.garage.values.flatten().first().vin
        val workdays = setOf(DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY)
        // The second timer carries seconds in its start time; the third is Variable on one day.
        val timers = listOf(
            Timer2(1, true, LocalTime.of(7, 30), RepeatMode.Recurring, workdays),
            Timer2(2, false, LocalTime.of(18, 0, 15), RepeatMode.Once, setOf(DayOfWeek.SATURDAY)),
            Timer2(3, true, LocalTime.of(9, 0), RepeatMode.Variable, setOf(DayOfWeek.SUNDAY)),
        )

        // As the vehicle command sets them: the repository's requester runs the call
        val set = repository.api.call(SetAirConditioningTimersCall(repository, vin, timers)::invoke).first()
        // Only the class is compared, so any SuccessResult value passes; the !! fails if the first
        // emission is null.
        assertEquals(SuccessResult::class, set!!::class)
        val shown = AirConditioningStatusMapper.toModel(repository.fetchAirConditioningStatus(vin).body()!!).timers
        // The first two come back unchanged, seconds included; the Variable one comes back as
        // Recurring with all else equal.
        assertEquals(timers.take(2) + timers[2].copy(repeatMode = RepeatMode.Recurring), shown)

        val noDay = listOf(Timer2(4, true, LocalTime.of(6, 0), RepeatMode.Recurring, emptySet()))
        val refused = repository.api.call(SetAirConditioningTimersCall(repository, vin, noDay)::invoke).first()
        // The refusal arrives as an ErrorResult whose cause is an HttpError with status 400.
        assertEquals(400, ((refused as ErrorResult).cause as HttpError).statusCode)
        // The refused set changed nothing: the three earlier timers are still stored.
        assertEquals(3, AirConditioningStatusMapper.toModel(repository.fetchAirConditioningStatus(vin).body()!!).timers.size)
    }

    @Test
    fun `a timer stored without days is read back with no days`() = runBlocking {
        // The stored status as the climate screens read it back (MappingCollector kind 6, AirConditioningStore's rows)
        val status = AirConditioningStatusEntity("VIN", "OFF", null, null, null, null, "LEFT", "ELECTRIC", null, "", null, null,
            WindowHeatingEntity("OFF", "OFF"), SeatHeatingEntity(null, null, null, null), null)
        val read = mutableListOf<Any?>()
        // The row's days value is empty; the collector gets the row through emit and passes each
        // mapped result to the list above.
        MappingCollector(FlowCollector { read += it }, 6).emit(AirConditioningWithTimersEntity(status,
            listOf(AirConditioningTimerEntity(1, "VIN", true, LocalTime.of(7, 30), "Once", ""))))
        // single() requires exactly one emission; the timer reads back as Once with an empty set
        // of days.
        assertEquals(listOf(Timer2(1, true, LocalTime.of(7, 30), RepeatMode.Once, emptySet())),
            ((read.single() as SuccessResult<*>).value as AirConditioningStatus).timers)
    }
}
