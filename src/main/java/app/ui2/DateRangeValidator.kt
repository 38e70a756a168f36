package app.ui2

import android.os.Parcel
import app.booking2.PickupDetailsState
import com.google.android.material.datepicker.CalendarConstraints
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Date picker rule that combines excluded weekdays from the pickup state with a lower bound on the
 * date.
 */
class DateRangeValidator(
    val state: PickupDetailsState,
    val minDateMillis: Long
) : CalendarConstraints.DateValidator {
    override fun describeContents(): Int = 0

    /**
     * Nothing is written to the parcel, so state and minDateMillis are not carried across
     * parceling.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {}

    // A day is selectable if its weekday is not excluded and it is not before the minimum date
    override fun isValid(dateMillis: Long): Boolean {
        // Picker dates are read in UTC so the weekday matches the calendar day the picker shows,
        // whatever the device time zone.
        val date: LocalDate = Instant.ofEpochMilli(dateMillis).atOffset(ZoneOffset.UTC).toLocalDate()
        // The bound is inclusive. A date equal to minDateMillis is valid, provided its weekday is
        // not listed in closedDays.
        return date.dayOfWeek !in state.closedDays && dateMillis >= minDateMillis
    }
}
