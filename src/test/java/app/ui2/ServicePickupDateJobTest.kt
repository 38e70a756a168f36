package app.ui2

import app.booking.model.BookingExtra
import app.booking2.PickupDetailsState
import app.booking2.ServiceOperationItem
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The service booking's pickup: the date picker offers the days from yesterday on on which the service partner is open;
 * the booking can be sent once a pickup time and at least one service operation are chosen.
 */
class ServicePickupDateJobTest {

    private fun day(date: LocalDate) = date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
    private val closedOnSunday = PickupDetailsState(null, null, null, false, "", emptyList(), false, null, listOf(DayOfWeek.SUNDAY))

    @Test
    fun `the picker offers the partner's open days from yesterday on`() {
        // As showAltPickupDatePicker (ServiceBookParts) builds it
        val days = DateRangeValidator(closedOnSunday, OffsetDateTime.now().minusDays(1L).toInstant().toEpochMilli())
        val today = LocalDate.now(ZoneOffset.UTC)
        val sunday = today.plusDays((DayOfWeek.SUNDAY.value - today.dayOfWeek.value + 7L) % 7 + 7)

        assertTrue(days.isValid(day(sunday.plusDays(1))))
        assertFalse(days.isValid(day(sunday)))
        assertFalse(days.isValid(day(today.minusDays(2))))
    }

    @Test
    fun `the booking needs a pickup time and a chosen operation`() {
        val pickedUp = closedOnSunday.copy(pickupDateTime = OffsetDateTime.now().plusDays(3),
            serviceOperations = listOf(ServiceOperationItem(BookingExtra.VehicleTest, "Vehicle check", false)))
        assertFalse(pickedUp.isPickupRequired)

        val chosen = pickedUp.copy(serviceOperations = listOf(ServiceOperationItem(BookingExtra.VehicleTest, "Vehicle check", true)))
        assertTrue(chosen.isPickupRequired)
        assertFalse(chosen.copy(pickupDateTime = null).isPickupRequired)
    }
}
