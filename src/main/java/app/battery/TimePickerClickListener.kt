/*
 * Turns a click into a LocalTime built from the time picker's current hour and minute and passes
 * it to the callback. The hour is taken modulo 24 first.
 */
package app.battery

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker
import java.time.LocalTime

class TimePickerClickListener( private val onTimeSelected: (LocalTime) -> Unit,
    private val timePicker: MaterialTimePicker) : View.OnClickListener {
    override fun onClick(v: View) {
        timePicker.hour.let { hour ->
            LocalTime.of(hour % 24, timePicker.minute).also {
                onTimeSelected(it)
            }
        }
    }
}
