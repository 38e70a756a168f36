package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui9.DatePickerDialogContent
import app.ui9.ValidationState
import java.time.LocalDate
import java.time.LocalTime

/**
 * A date picker in a dialog headed by [title], opened at [initialDate], offering the
 * dates that [selectableDates] accepts; its buttons read [datePickerButtonPositiveText] (hands the picked date to
 * [onDateSet]) and [datePickerButtonNegativeText] (calls [onDatePickerDismiss], as back does).
 */
@Composable
fun ShowDatePickerDialog(
    onDateSet: (LocalDate) -> Unit,
    onDatePickerDismiss: () -> Unit,
    initialDate: LocalDate?,
    selectableDates: ValidationState,
    datePickerButtonPositiveText: String,
    datePickerButtonNegativeText: String,
    title: String,
) {
    DatePickerDialogContent(
        onDateSelected = onDateSet,
        onDismiss = onDatePickerDismiss,
        initialDate = initialDate,
        selectableDates = selectableDates,
        positiveText = datePickerButtonPositiveText,
        negativeText = datePickerButtonNegativeText,
        title = title,
    )
}

/**
 * A time picker in a dialog headed by [title], opened at [initialTime] (now when none), in the
 * device's 12- or 24-hour clock; confirming hands the time to [onTimeSet], cancelling or back call
 * [onTimePickerDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowTimePickerDialog(
    initialTime: LocalTime?,
    onTimeSet: (LocalTime) -> Unit,
    onTimePickerDismiss: () -> Unit,
    timePickerButtonPositiveText: String,
    timePickerButtonNegativeText: String,
    title: String,
) {
    val start = initialTime ?: LocalTime.now()
    val is24Hour = android.text.format.DateFormat.is24HourFormat(LocalContext.current)
    val pickerState = rememberTimePickerState(start.hour, start.minute, is24Hour)
    AlertDialog(
        onDismissRequest = onTimePickerDismiss,
        confirmButton = {
            TextButton(onClick = { onTimeSet(LocalTime.of(pickerState.hour, pickerState.minute)) }) {
                Text(timePickerButtonPositiveText)
            }
        },
        dismissButton = {
            TextButton(onClick = onTimePickerDismiss) {
                Text(timePickerButtonNegativeText)
            }
        },
        title = { Text(title) },
        text = {
            Column(Modifier.padding(top = 8.dp)) {
                TimePicker(state = pickerState)
            }
        },
    )
}
