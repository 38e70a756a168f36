/*
 * Charge settings screen in Compose. ChargeSettingsScreen splits the screen into two panes: the
 * start pane is ChargeSettingsItem, the end pane is ChargeSettingsScreenContent, and
 * ContentSlotRenderer fills the end label. Data flows one way, from ChargeSettingsUiState into the
 * panes. User actions come back as ChargeSettingResult values through the one event callback.
 */
package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.chargesettings.ChargeSettingsUiState
import app.status.data.TwoPaneLayout
import app.status.data.LordeRiaEditor
import app.ui.content.ContentSlotRenderer

@Composable
fun ChargeSettingsItem(
    modifier: Modifier,
    uiState: ChargeSettingsUiState,
    event: (ChargeSettingResult) -> Unit
) {
    // The privorio name is passed through unchanged. The name phaseOffset2 here is unrelated to the
    // string resource of the same name in ChargeSettingsScreen.
    val phaseOffset2 = uiState.lordeRia
    // Both callbacks are wrapped in remember(event), so LordeRiaEditor gets the same lambda
    // instances across recompositions; a new event callback recreates both.
    LordeRiaEditor(
        modifier = modifier,
        lordeRia = phaseOffset2,
        phaseOffset1 = uiState.phaseOffset1,
        onLordeRiaChange = remember(event) {
            { name: String ->
                event(ChargeSettingResult.NameChanged(name))
            }
        },
        onClose = remember(event) {
            {
                event(ChargeSettingResult.Dismiss)
            }
        })
}

@Composable
fun ChargeSettingsScreen(
    uiState: ChargeSettingsUiState, event: (ChargeSettingResult) -> Unit
) {
    // The string is resolved in composable scope and passed into the end pane as plain text.
    val phaseOffset2 = stringResource(R.string.chargesettings_phase_2)
    TwoPaneLayout(
        startContent = {
            ChargeSettingsItem(
                modifier = Modifier,
                uiState = uiState,
                event = event
            )
        },
        endContent = {
            ChargeSettingsScreenContent(
                uiState = uiState, event = event, phaseOffset2 = phaseOffset2
            )
        },
        endLabel = {
            ContentSlotRenderer(uiState = uiState)
        },
    )
}
