package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.action.ActionButtonState
import controls.CheckboxState

/**
 * [ActionButton] for a two-state checkbox (the service booking's operation list): Checked and
 * Unchecked map to the same tri-state values.
 */
@Composable
fun ActionButton(
    state: CheckboxState,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = ActionButton(
    state = if (state == CheckboxState.Checked) ActionButtonState.Checked else ActionButtonState.Unchecked,
    text = text,
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
)

/** [ToggleActionButton] as the service booking calls it: [state] is whether it shows selected. */
@Composable
fun ToggleActionButton(
    state: Boolean,
    text: String,
    onClick: () -> Unit,
) = ToggleActionButton(checked = state, text = text, onClick = onClick, modifier = Modifier)
