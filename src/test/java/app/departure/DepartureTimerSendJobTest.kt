package app.departure

import app.data.remote.ApiRequester
import app.loader.Loader
import app.measure.Percentage
import app.testing.SignedInStandIn
import app.timer2.RepeatMode
import app.timer2.Timer2
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.VehicleAutomatizationApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import departure.DepartureTimer
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/**
 * A departure timer sent to the car: a weekly one on its week days, a one-off on its one day, each with its time,
 * what it does (charging, climatisation) and the charge to reach; and the minimum charge the timers keep.
 */
@RunWith(RobolectricTestRunner::class)
class DepartureTimerSendJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun `a weekly and a one-off timer reach the car with their days, and the minimum charge`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(VehicleAutomatizationApi::class.java)
        val automatization = RequestPair(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = api as T
            override suspend fun <T> loadNext(): T = loadFirst()
        })
        val car = BackendStandIn.state.garage.values.flatten().first()
        // With a charge the timer charges and does not climatise, and without one the reverse:
        // Percentage(80) gives true, false, 80, and null gives false, true. Every timer starts at
        // 07:30.
        fun timer(id: Long, mode: RepeatMode, vararg days: DayOfWeek, charge: Percentage?) =
            DepartureTimer(0, true, charge != null, charge == null, charge, null, Timer2(id, true, LocalTime.of(7, 30), mode, days.toSet()))

        assertEquals(true, (updateDepartureTimers(automatization, car.vin, timer(1, RepeatMode.Recurring, DayOfWeek.MONDAY, DayOfWeek.FRIDAY, charge = Percentage(80))) as Response<*>).isSuccessful)
        // Its response goes unchecked; the second timer read back below shows it arrived.
        updateDepartureTimers(automatization, car.vin, timer(2, RepeatMode.Once, DayOfWeek.SATURDAY, charge = null))
        assertEquals(true, (UpdateDepartureTimers(automatization, car.vin, Percentage(30))() as Response<*>).isSuccessful)

        val (weekly, once) = car.departureTimers
        assertEquals(listOf("RECURRING", "07:30", listOf("MONDAY", "FRIDAY"), true, false, 80),
            listOf(weekly["type"], weekly["time"], weekly["recurringOn"], weekly["charging"], weekly["climatisation"], (weekly["targetBatteryStateOfChargeInPercent"] as Number).toInt()))
        // A one-off timer's day goes into oneOffDay, with recurringOn left null.
        assertEquals(listOf("ONE_OFF", "SATURDAY", null, false, true),
            listOf(once["type"], once["oneOffDay"], once["recurringOn"], once["charging"], once["climatisation"]))
        assertEquals(30, car.departureMinSocPercent)
    }
}
