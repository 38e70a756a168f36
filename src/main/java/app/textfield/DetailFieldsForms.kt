package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A labelled text field with an optional hint line under it (not an error), as the vehicle editor calls it:
 * [AppTextField] with the hint as its supporting text.
 */
@Composable
fun DetailFields(
    text: String,
    label: String,
    onTextChange: (String) -> Unit,
    hint: String? = null,
    modifier: Modifier = Modifier,
) = AppTextField(text = text, onValueChange = onTextChange, modifier = modifier, label = label, supportingText = hint)
