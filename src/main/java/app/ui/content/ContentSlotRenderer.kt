/*
 * Composable slot lambda that draws one of three charge-settings pieces with the given modifier,
 * chosen by kind. All three share the same ChargeSettingsUiState and event callback, so any of
 * them can stand in wherever a (Modifier) -> Unit slot is expected.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.charge.settings.ChargeSettingsUiState
import app.events2.UiEvent
import app.textfield.nameInputField
import app.textfield.saveNameButton
import app.ui9.ChargeSettingsItem

class ContentSlotRenderer(
    private val uiState: ChargeSettingsUiState,
    private val onEvent: (UiEvent) -> Unit,
    private val kind: Int,
) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        // Only 0 and 1 are matched explicitly; every other kind, negatives included, draws
        // saveNameButton.
        when (kind) {
            0 -> ChargeSettingsItem(
                modifier = modifier,
                onEvent = onEvent,
                state = uiState,
            )
            1 -> nameInputField(
                modifier = modifier,
                onEvent = onEvent,
                uiState = uiState,
            )
            else -> saveNameButton(
                modifier = modifier,
                onEvent = onEvent,
                uiState = uiState,
            )
        }
    }
}
