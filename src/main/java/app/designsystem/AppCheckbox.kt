package app.designsystem

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import controls.CheckboxState

/**
 * The design system checkbox: checked when [state] is [CheckboxState.Checked]; a tap calls [onClick]
 * and leaves the state to the caller. A non-empty [label] is written beside the box.
 */
@Composable
fun AppCheckbox(
    state: CheckboxState,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    if (label.isEmpty()) {
        Checkbox(
            checked = state == CheckboxState.Checked,
            onCheckedChange = { onClick() },
            modifier = modifier,
            enabled = enabled,
        )
    } else {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = state == CheckboxState.Checked, onCheckedChange = { onClick() }, enabled = enabled)
            Text(text = label)
        }
    }
}
