/*
 * Lets a Material date picker accept a day only when the wrapped DateFilter predicate approves its
 * LocalDate.
 */
package app.battery

import android.os.Parcel
import app.calendar.DateFilter
import com.google.android.material.datepicker.CalendarConstraints
import java.time.Duration
import java.time.LocalDate

class DayValidator(
  private val  validator: DateFilter,
) : CalendarConstraints.DateValidator {

  override fun describeContents(): Int {
    return 0
  }

  override fun isValid(millis: Long): Boolean {
    // Millis become an epoch day by truncation toward zero, so -1 ms maps to day 0.
    return validator.predicate(LocalDate.ofEpochDay(Duration.ofMillis(millis).toDays()))
  }

  override fun writeToParcel(
    dest: Parcel,
    p2: Int
  ) {
  }
}
