package app.textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.OutlinedTextField as MaterialOutlinedTextField
import app.screens2.StyledText
import app.theme2.LocalTypography

/**
 * The app's text field ([AppTextField]) under the names a labelled form field passes: a non-null
 * errorValue marks it wrong and shows under it, maxLength drops input beyond that many characters.
 */
@Composable
fun TextField(
    value: String,
    label: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    errorValue: String? = null,
    maxLength: Int? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) = AppTextField(
    value = value,
    label = label,
    onValueChange = onValueChanged,
    modifier = modifier,
    errorMessage = errorValue,
    maxLength = maxLength,
    keyboardOptions = keyboardOptions,
    enabled = enabled,
)

/** The same for a field without a label, showing its placeholder while empty (the address form). */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readonly: Boolean = false,
    placeholder: String? = null,
    errorMessage: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = AppTextField(
    value = value,
    label = "",
    onValueChange = onValueChange,
    modifier = modifier,
    placeholder = placeholder,
    errorMessage = errorMessage,
    readOnly = readonly,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    enabled = enabled,
)

/**
 * A multi-line outlined field of at least minLines lines: input beyond maxLength is dropped, and
 * with showCharacterCount the count of characters out of maxLength shows under it.
 */
@Composable
fun OutlinedTextField(
    value: String,
    label: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    minLines: Int = 1,
    maxLength: Int? = null,
    showCharacterCount: Boolean = false,
) {
    val typography = LocalTypography.current
    MaterialOutlinedTextField(
        value = value,
        onValueChange = { text -> onValueChanged(if (maxLength != null) text.take(maxLength) else text) },
        modifier = modifier,
        textStyle = typography.bodyLarge,
        label = { StyledText(text = label, style = typography.bodyMedium) },
        supportingText = if (showCharacterCount && maxLength != null) {
            { StyledText(text = "${value.length}/$maxLength", style = typography.bodySmall) }
        } else {
            null
        },
        minLines = minLines,
    )
}
