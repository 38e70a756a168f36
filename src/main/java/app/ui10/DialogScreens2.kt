/*
 * Converts the add-card domain state into its UI state, and supplies a confirmation dialog with OK
 * and cancel actions. The conversion copies the form fields, maps the status to its UI form and
 * works out whether the continue action is enabled.
 */
package app.ui10

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.addchargingcard.CardStatusAccepted
import app.addchargingcard.CardStatusNone
import app.addchargingcard.CardStatusRejected
import app.addchargingcard.CardStatusUiAccepted
import app.addchargingcard.CardStatusUiNone
import app.addchargingcard.CardStatusUiRejected
import app.addchargingcard.PrivorioAddZendaVoState
import app.addchargingcard.PrivorioAddZendaVoUiState
import app.addchargingcard.cardNumberRegex
import app.ui9.AlertDialog

fun PrivorioAddZendaVoState.toUiState(): PrivorioAddZendaVoUiState {
    // Kotlin's infix and does not short-circuit, so the regex is evaluated even for an empty
    // number. For example, an empty number gives false, and so does a valid number while
    // isSubmitting is true.
    val isContinueEnabled = cardNumber.isNotEmpty() and cardNumberRegex.matches(cardNumber) and !isSubmitting
    val cardStatus = when (status) {
        CardStatusNone -> CardStatusUiNone
        CardStatusAccepted -> CardStatusUiAccepted
        // Only the rejected status carries a detail into the UI, taken from statusDetail.
        CardStatusRejected -> CardStatusUiRejected(statusDetail)
        else -> throw NoWhenBranchMatchedException()
    }
    return PrivorioAddZendaVoUiState(
        cardNumber,
        isSubmitting,
        cardName,
        providerName,
        isDefault,
        ownerName,
        validUntil,
        cardStatus,
        isContinueEnabled,
    )
}

@Composable
fun ConfirmDialog(
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit,
) {
    // Tapping outside the dialog and pressing cancel both call the negative callback, so the
    // caller handles the two cases the same way.
    AlertDialog(
        onDismissRequest = onNegativeButtonClick,
        title = stringResource(R.string.save_chooser_insurance_dialog_title),
        text = stringResource(R.string.save_chooser_insurance_dialog_text),
        confirmButton = stringResource(R.string.button_ok),
        onConfirmClick = onPositiveButtonClick,
        dismissButton = stringResource(R.string.button_cancel),
        onDismissClick = onNegativeButtonClick,
    )
}
