package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import controls.CheckboxState

/** The design system checkbox ([app.designsystem.AppCheckbox]) for a plain checked flag, without a label. */
@Composable
fun AppCheckbox(checked: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    app.designsystem.AppCheckbox(
        state = if (checked) CheckboxState.Checked else CheckboxState.Unchecked,
        label = "",
        onClick = onClick,
        modifier = modifier,
    )
}
