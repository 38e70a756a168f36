/*
 * Shows the backup name form and its confirm bar, which read one shared BackupFormState. The name
 * field is controlled: each edit goes out through onBackupNameChanged, and the field shows only
 * what the host writes back into state.backupName. Both the keyboard's done key and the bottom
 * button confirm by passing state.backupName to onConfirmBackupName, and both are gated by
 * state.isConfirmBtnEnabled.
 */
package app.backup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.R
import app.screens2.PrimaryButton
import app.screens2.StyledText
import app.textfield.AppTextField
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * The backup name screen's form: the name field (marked wrong while [BackupFormState.isBackupNameInvalid])
 * above the backup's description; the keyboard's done key closes the keyboard and confirms the name
 * when it may be confirmed.
 */
@Composable
fun BackupNameFormCard(
    state: BackupFormState,
    focusManager: FocusManager,
    onBackupNameChanged: (String) -> Unit,
    onConfirmBackupName: (String) -> Unit,
) {
    // Read once so the column and the description below the field use the same medium spacing.
    val dimensions = LocalDimensions.current
    Column(modifier = Modifier.fillMaxWidth().padding(dimensions.medium)) {
        // The error text is chosen on each recomposition from isBackupNameInvalid. On done, focus
        // is cleared before the enabled check, so the keyboard closes even when the name may not
        // be confirmed yet.
        AppTextField(
            value = state.backupName,
            label = stringResource(R.string.backup_name_title),
            onValueChange = onBackupNameChanged,
            modifier = Modifier.fillMaxWidth(),
            errorMessage = if (state.isBackupNameInvalid) stringResource(R.string.backup_name_invalid) else null,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                if (state.isConfirmBtnEnabled) onConfirmBackupName(state.backupName)
            }),
        )
        // With empty information no text is drawn, and its top padding is skipped too.
        if (state.backupInformation.isNotEmpty()) {
            StyledText(
                text = state.backupInformation,
                modifier = Modifier.padding(top = dimensions.medium),
                style = LocalTypography.current.bodyMedium,
                color = LocalSemanticColors.current.onSurfaceVariant,
            )
        }
    }
}

/** The backup name screen's bottom bar: the button that confirms the entered name, enabled when it may be. */
@Composable
fun BackupNameConfirmBar(
    state: BackupFormState,
    onConfirmBackupName: (String) -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium)) {
        // The enabled flag applies the same gate as the done key, and the loading flag is passed
        // on as well.
        PrimaryButton(
            text = stringResource(R.string.button_continue),
            onClick = { onConfirmBackupName(state.backupName) },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isConfirmBtnEnabled,
            isLoading = state.isLoading,
        )
    }
}
