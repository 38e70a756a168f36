package app.ui10

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.contact.ActionState
import app.screens2.PrimaryButton
import app.screens2.ToggleActionButton
import app.textfield.BackItem
import app.textfield.Toolbar
import app.textfield.ToolbarAction
import app.testdrive.FieldLabel
import app.theme2.LocalDimensions
import app.ui9.PlainText
import controls.CheckboxState

/**
 * The test drive form's choice rows (TestDriveFormKt names them ActionButtons): a single-choice option
 * ([ActionButton], shown selected or not) and a multiple-choice option ([CheckboxButton]).
 */
object FormChoiceButtons {
    @Composable
    fun ActionButton(selected: Boolean, text: String, onClick: () -> Unit) =
        ToggleActionButton(state = selected, text = text, onClick = onClick)

    @Composable
    fun CheckboxButton(state: CheckboxState, text: String, onClick: () -> Unit) =
        app.screens2.ActionButton(state = state, text = text, onClick = onClick)
}

/**
 * The label of a form option by its [code] (the option codes name the labels: "MR", "BY_EMAIL", ...); a code that
 * names no label is shown as it is.
 */
@Composable
fun fieldLabel(code: String): String {
    val normalized = code.replace("_", "").replace("-", "")
    val label = FieldLabel.entries.firstOrNull { it.name.equals(normalized, ignoreCase = true) }
    return if (label != null) fieldLabel(label) else code
}

/**
 * A confirm dialog whose [message] may hold links (HTML, as the consent texts do): a tap on one hands its URL to
 * [onLinkClick]; the confirm button runs [onConfirm], the dismiss button and a dismissal outside run [onDismiss].
 */
@Composable
fun ConfirmDialog(
    title: String,
    confirmButtonText: String,
    dismissButtonText: String,
    message: String,
    onLinkClick: (String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { PlainText(text = message, onLinkClick = onLinkClick) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmButtonText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissButtonText) } },
    )
}

/** The test drive form's top bar: back, the form's step in the request flow (when known) and close. */
@Composable
fun TestDriveTopBar(onBack: () -> Unit, onClose: () -> Unit, state: ActionState) {
    val step = state.flowSteps
    Toolbar(
        title = step?.let { stringResource(R.string.test_drive_step_of, it.position, it.total) },
        navigation = BackItem(onClick = onBack),
        actions = listOf(ToolbarAction(iconResId = R.drawable.ic_x, testTag = "toolbar_close", onClick = onClose)),
    )
}

/** The test drive form's bottom bar: sends the request once the form is valid; busy while it loads. */
@Composable
fun TestDriveBottomBar(state: ActionState, onConfirm: () -> Unit) {
    PrimaryButton(
        text = stringResource(R.string.test_drive_submit),
        onClick = onConfirm,
        modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium).testTag("test_drive_submit"),
        enabled = state.isValid && !state.isLoading,
        isLoading = state.isLoading,
    )
}
