package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.dashboard2.DatePickerState
import java.time.LocalDate

/** Composables that the screens call under this holder's name. */
object WelviViaComposables {
    /**
     * A date picker in a dialog, opened at [initialDate], offering the dates that [selectableDates] accepts: confirming
     * hands the picked date to [onConfirm], cancelling or back call [onDismiss].
     */
    @Composable
    fun ShowDatePickerDialog(
        onConfirm: (LocalDate) -> Unit,
        onDismiss: () -> Unit,
        initialDate: LocalDate?,
        selectableDates: ValidationState,
    ) {
        DatePickerDialogContent(
            onDateSelected = onConfirm,
            onDismiss = onDismiss,
            initialDate = initialDate,
            selectableDates = selectableDates,
            positiveText = stringResource(R.string.date_picker_dialog_positive_button),
            negativeText = stringResource(R.string.date_picker_dialog_negative_button),
            title = null,
        )
    }

    /**
     * The same dialog offering the dates [selectableDates] accepts, with its own button texts ([positiveText] confirms,
     * [negativeText] cancels; the app's OK/Cancel when not given) and, when given, a [title] heading the picker.
     */
    @Composable
    fun ShowDatePickerDialog(
        onConfirm: (LocalDate) -> Unit,
        onDismiss: () -> Unit,
        initialDate: LocalDate?,
        selectableDates: DatePickerState,
        positiveText: String? = null,
        negativeText: String? = null,
        title: String? = null,
    ) {
        DatePickerDialogContent(
            onDateSelected = onConfirm,
            onDismiss = onDismiss,
            initialDate = initialDate,
            selectableDates = selectableDates,
            positiveText = positiveText ?: stringResource(R.string.date_picker_dialog_positive_button),
            negativeText = negativeText ?: stringResource(R.string.date_picker_dialog_negative_button),
            title = title,
        )
    }
}
