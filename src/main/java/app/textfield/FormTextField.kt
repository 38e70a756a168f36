package app.textfield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.StyledText
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * A form's outlined text field: [label] above the value (an absent value shows empty), and under
 * it [errorText] while the input is wrong, else [helperText] when given.
 */
@Composable
fun FormTextField(
    value: String?,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    helperText: String? = null,
    errorText: String? = null,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    val colors = LocalSemanticColors.current
    val typography = LocalTypography.current
    val supporting = errorText ?: helperText
    OutlinedTextField(
        value = value.orEmpty(),
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = typography.bodyLarge,
        label = { StyledText(text = label, style = typography.bodyMedium) },
        supportingText = supporting?.let {
            { StyledText(text = it, style = typography.bodySmall, color = if (errorText != null) colors.error else colors.onSurfaceVariant) }
        },
        isError = errorText != null,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        colors = appTextFieldColors(),
    )
}
