package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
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
}
