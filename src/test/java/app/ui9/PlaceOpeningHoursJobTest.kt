package app.ui9

import app.places2.OpeningHours
import app.places2.OpeningTime
import app.polling.AndroidResources
import java.time.DayOfWeek.FRIDAY
import java.time.DayOfWeek.MONDAY
import java.time.DayOfWeek.SATURDAY
import java.time.DayOfWeek.TUESDAY
import java.time.LocalTime
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A place's opening hours as its details show them: each period of days (one day, or first - last) with its opening
 * times a line each, "Closed" without any; a restricted period marked so, one spanning the whole week as all week.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceOpeningHoursJobTest {

    private val strings = AndroidResources(RuntimeEnvironment.getApplication())
    private fun open(from: Int, to: Int) = OpeningTime(LocalTime.of(from, 0), LocalTime.of(to, 0))

    @Test
    fun `the place's days are shown with their opening times, a day without any closed`() {
        Locale.setDefault(Locale.US)
        // A place's hours come as an untyped list (Restaurant, ServicePartner); only its OpeningHours are shown
        val hours = listOf(OpeningHours(MONDAY, FRIDAY, listOf(open(8, 12), open(13, 18)), false), "note",
            OpeningHours(SATURDAY, SATURDAY, emptyList(), false))

        assertEquals(mapOf("Monday - Friday" to "8:00 AM - 12:00 PM\n1:00 PM - 6:00 PM", "Saturday" to "Closed"),
            strings.buildDayRangeMap(hours as List<Any?>))
    }

    @Test
    fun `a restricted period is marked, over the whole week as restricted all week`() {
        Locale.setDefault(Locale.US)
        val hours = listOf(OpeningHours(MONDAY, FRIDAY, listOf(open(6, 22)), true),
            OpeningHours(TUESDAY, MONDAY, listOf(open(0, 23)), true))

        assertEquals(mapOf("Restricted: Monday - Friday" to "6:00 AM - 10:00 PM", "Restricted all week" to "12:00 AM - 11:00 PM"),
            strings.buildDayRangeMap(hours))
    }
}
