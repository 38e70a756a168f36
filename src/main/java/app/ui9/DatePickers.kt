package app.ui9

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui10.formatMediumDate
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/** Which dates a date picker offers: [valid] tells whether a date may be picked. */
open class ValidationState(val valid: (LocalDate) -> Boolean)

/** The date in the device's medium format (12 Mar 2024, say). */
internal fun formatMediumDate(date: LocalDate): String = date.formatMediumDate()

/**
 * A date picker in a dialog, opened at [initialDate] (today when none), offering only the dates
 * that [validationState] accepts. Confirming hands the picked date to [onDateSelected] (or, with no
 * date picked, dismisses); cancelling, back or a tap outside call [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowDatePickerDialog(
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
    initialDate: LocalDate?,
    validationState: ValidationState,
) {
    DatePickerDialogContent(
        onDateSelected = onDateSelected,
        onDismiss = onDismiss,
        initialDate = initialDate,
        selectableDates = validationState,
        positiveText = stringResource(R.string.date_picker_dialog_positive_button),
        negativeText = stringResource(R.string.date_picker_dialog_negative_button),
        title = null,
    )
}

/**
 * The date picker dialog behind the screens' ShowDatePickerDialog shapes: opened at [initialDate]
 * (none selected when null), offering the dates that [selectableDates] accepts. Confirming hands the picked date to
 * [onDateSelected] (or, with none picked, dismisses); cancelling, back or a tap outside call
 * [onDismiss]. [title], when given, heads the picker.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialogContent(
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
    initialDate: LocalDate?,
    selectableDates: ValidationState,
    positiveText: String,
    negativeText: String,
    title: String?,
) {
    // The picker counts days in UTC milliseconds from the epoch.
    val pickerDates = remember(selectableDates) {
        object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                selectableDates.valid(Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate())
        }
    }
    val pickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialDate?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli(),
        selectableDates = pickerDates,
    )
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val millis = pickerState.selectedDateMillis
                if (millis != null) {
                    onDateSelected(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate())
                } else {
                    onDismiss()
                }
            }) {
                Text(positiveText)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(negativeText)
            }
        },
    ) {
        if (title != null) {
            DatePicker(state = pickerState, title = { Text(title, Modifier.padding(start = 24.dp, end = 12.dp, top = 16.dp)) })
        } else {
            DatePicker(state = pickerState)
        }
    }
}

/** A row of [content] (taking the free width) followed by its [actions] at the end. */
@Composable
fun ContentWithActions(content: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) { content() }
        actions()
    }
}
