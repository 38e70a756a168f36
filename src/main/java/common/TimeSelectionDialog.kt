package common

import androidx.compose.runtime.Composable
import app.ui9.TimePickerDialog
import java.time.LocalTime

/** A time picker dialog opened at [time]; a time set goes to [onTimeSet], a dismissal to [onDismiss] ([TimePickerDialog]). */
@Composable
fun TimeSelectionDialog(time: LocalTime?, onTimeSet: (LocalTime) -> Unit, onDismiss: () -> Unit) =
    TimePickerDialog(time, onTimeSet, onDismiss)
