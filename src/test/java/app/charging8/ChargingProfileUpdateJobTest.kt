/*
 * Sends one QuadaRia through UpdateQuadaRiaAction and then inspects the raw map that
 * BackendStandIn stored for the first car, checking how the app's types become wire values. The
 * ServiceBinding wraps an ApiRequester and a Loader that returns a GarriVia from a signed-in
 * Retrofit. The checks cover these mappings: RepeatMode.Once becomes ONE_OFF with oneOffDay,
 * Recurring becomes RECURRING with recurringOn, and LocalTime becomes an "HH:mm" string. Reduced
 * current becomes REDUCED, cable lock becomes PERMANENT, and a minimum of 0 % becomes a disabled
 * minimum.
 */
package app.charging8

import app.charging9.QuadaRia
import app.charging9.QuadaRiaSettings
import app.data.remote.ApiRequester
import app.loader.Loader
import app.measure.Percentage
import app.testing.SignedInStandIn
import app.timer2.ChargingTime
import app.timer2.RepeatMode
import app.timer2.Timer2
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.GarriVia
import cz.prinenix.api.bff.v1.infrastructure.Serializer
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
 * A charging profile of the car changed at the backend (UpdateQuadaRiaAction): its timers (a one-off on its one day,
 * a recurring one on its days), its preferred charging time and its settings (reduced current, the plug unlocked
 * when charged, the charge to reach, a minimum charge of 0 sent as switched off).
 */
@RunWith(RobolectricTestRunner::class)
class ChargingProfileUpdateJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun `a changed charging profile reaches the backend with its timers and settings`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(GarriVia::class.java)
        // Both load methods return the one api instance created above.
        val client = ServiceBinding(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = api as T
            override suspend fun <T> loadNext(): T = loadFirst()
        })
        val car = BackendStandIn.state.garage.values.flatten().first()
        // The settings hold a minimum charge of 0 % and a target of 90 %, as the asserts on
        // minBatteryStateOfCharge and targetStateOfChargeInPercent below show.
        val profile = QuadaRia(
            1L, "Home",
            listOf(
                Timer2(1, true, LocalTime.of(7, 30), RepeatMode.Once, setOf(DayOfWeek.SATURDAY)),
                Timer2(2, false, LocalTime.of(6, 0), RepeatMode.Recurring, setOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY)),
            ),
            listOf(ChargingTime(1, true, LocalTime.of(23, 0), LocalTime.of(5, 0))),
            QuadaRiaSettings(Percentage(0), Percentage(90), isReducedCurrentActive = true, isCableLockActive = true),
        )

        assertEquals(true, (UpdateQuadaRiaAction(client, car.vin, profile).execute() as Response<*>).isSuccessful)

        // single() requires the update to leave exactly one charging profile on the car.
        val stored = car.chargingProfiles.single()
        // The destructuring takes the two timers in the order they were sent, so the one-off timer
        // comes first.
        val (once, recurring) = stored["timers"] as List<Map<String, Any?>>
        // Each timer type carries only its own day field: the one-off timer has a day and no
        // recurringOn, and the recurring timer has the reverse.
        assertEquals(listOf("ONE_OFF", "07:30", "SATURDAY", null), listOf(once["type"], once["time"], once["oneOffDay"], once["recurringOn"]))
        assertEquals(listOf("RECURRING", false, listOf("MONDAY", "FRIDAY"), null),
            listOf(recurring["type"], recurring["enabled"], recurring["recurringOn"], recurring["oneOffDay"]))
        val time = (stored["preferredChargingTimes"] as List<Map<String, Any?>>).single()
        assertEquals(listOf(true, "23:00", "05:00"), listOf(time["enabled"], time["startTime"], time["endTime"]))
        val settings = stored["settings"] as Map<String, Any?>
        // The stored numbers are read as Number and converted with toInt, so the checks hold
        // whether the map keeps them as Int or Double.
        assertEquals(listOf("REDUCED", "PERMANENT", 90), listOf(settings["maxChargingCurrent"], settings["autoUnlockPlugWhenCharged"],
            (settings["targetStateOfChargeInPercent"] as Number).toInt()))
        val minimum = settings["minBatteryStateOfCharge"] as Map<String, Any?>
        // A minimum of 0 % is sent as disabled, with its percentage still 0.
        assertEquals(listOf(false, 0), listOf(minimum["enabled"], (minimum["minimumBatteryStateOfChargeInPercent"] as Number).toInt()))
    }
}
