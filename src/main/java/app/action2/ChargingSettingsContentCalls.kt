package app.action2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Shows variant [index] of the charging-settings prompt (ContentSection's call by name): [onSignUp] is the prompt's
 * confirm action, [onChangeEmail] its cancel action.
 */
@Composable
fun ChargingSettingsContent(index: Int, onSignUp: () -> Unit, onChangeEmail: () -> Unit) {
    ChargingSettingsContent(onSignUp, onChangeEmail, index).invoke(currentComposer, 0)
}
