package app.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.StyledText
import app.textfield.appTextFieldColors
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * A multi-line form field (the service booking's additional information): [label] above the
 * value, input longer than [maxLength] is cut to that length, and with [showCounter] the count
 * "typed/maxLength" shows under the field.
 */
@Composable
fun FormTextField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    maxLength: Int = Int.MAX_VALUE,
    showCounter: Boolean = false,
) {
    val typography = LocalTypography.current
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it.take(maxLength)) },
        modifier = modifier.fillMaxWidth(),
        textStyle = typography.bodyLarge,
        label = { StyledText(text = label, style = typography.bodyMedium) },
        supportingText = if (showCounter) {
            {
                StyledText(
                    text = "${value.length}/$maxLength",
                    style = typography.bodySmall,
                    color = LocalSemanticColors.current.onSurfaceVariant,
                )
            }
        } else {
            null
        },
        singleLine = maxLines == 1,
        maxLines = maxLines,
        colors = appTextFieldColors(),
    )
}
