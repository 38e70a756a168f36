/*
 * Shows a Material time picker from composition and maps charging connector types to drawable
 * resources. TimePickerDialog builds a new picker each time it composes, sets its clock format
 * from the device setting, and shows it through the activity's fragment manager. The chosen time
 * returns through onTimeSet on the positive button, while cancel and the negative button both call
 * onDismiss.
 */
package app.ui9

import android.content.DialogInterface
import android.text.format.DateFormat
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.places2.ChargingConnectorGroup
import app.places2.ConnectorType
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.time.LocalTime

@Composable
fun TimePickerDialog(
    time: LocalTime?,
    onTimeSet: (LocalTime) -> Unit,
    onDismiss: () -> Unit,
    title: String? = null,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
) {
    // The cast fails unless the composition runs inside an AppCompatActivity.
    val context = LocalContext.current as AppCompatActivity
    val is24HourFormat = DateFormat.is24HourFormat(context)
    // A null time opens the picker at the current time.
    val actualTime = time ?: LocalTime.now()

    val timePicker = MaterialTimePicker.Builder()
        .setTimeFormat(
            if (is24HourFormat) {
                TimeFormat.CLOCK_24H
            } else {
                TimeFormat.CLOCK_12H
            }
        )
        .setHour(actualTime.hour)
        .setMinute(actualTime.minute)
        .apply {
            title?.let { setTitleText(it) }
            positiveButtonText?.let { setPositiveButtonText(it) }
            negativeButtonText?.let { setNegativeButtonText(it) }
        }
        .build()

    // The picker is rebuilt on every composition, so this key changes and the listener is created
    // anew each time.
    val setReturnValue = remember(onTimeSet, timePicker) {
        View.OnClickListener {
            // Only hour and minute are returned; seconds are zero.
            onTimeSet(
                LocalTime.of(timePicker.hour, timePicker.minute)
            )
        }
    }
    timePicker.addOnPositiveButtonClickListener(setReturnValue)

    val cancelAction =
        remember(onDismiss) { DialogInterface.OnCancelListener { onDismiss() } }
    timePicker.addOnCancelListener(cancelAction)

    val negativeAction = remember(onDismiss) { View.OnClickListener { onDismiss() } }
    timePicker.addOnNegativeButtonClickListener(negativeAction)

    // The picker's toString serves as the fragment tag.
    timePicker.show(context.supportFragmentManager, timePicker.toString())

}

fun ChargingConnectorGroup.connectorIconRes(): Int = connectorType.iconRes()

// Drawable resource for each connector type, by declaration order
fun ConnectorType.iconRes(): Int =
    when (ordinal) {
        0 -> 2131231752
        1 -> 2131231754
        2 -> 2131231745
        3 -> 2131231747
        4 -> 2131231749
        else -> throw NoWhenBranchMatchedException()
    }
