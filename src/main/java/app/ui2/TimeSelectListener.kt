/*
 * Reads the picker's hour and minute when the attached view is clicked. It combines them with the
 * fixed date into an OffsetDateTime and passes that to onTimeSelected.
 */
package app.ui2

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime

class TimeSelectListener(val picker: MaterialTimePicker, val date: LocalDate, val onTimeSelected: (OffsetDateTime) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        val time1 = LocalTime.of(picker.hour, picker.minute)
        // Uses the system zone's offset at the moment of the click.
        val atOffset = OffsetDateTime.now().offset
        val time = OffsetDateTime.of(date, time1, atOffset)
        onTimeSelected(time)
    }
}
