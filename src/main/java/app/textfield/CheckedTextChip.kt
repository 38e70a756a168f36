package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A toggle chip: [checked] is the chip's selection (the callers' name for `selected`). */
@Composable
fun TextChip(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    checked: Boolean,
    enabled: Boolean = true,
) {
    TextChip(text = text, modifier = modifier, onClick = onClick, enabled = enabled, selected = checked)
}
