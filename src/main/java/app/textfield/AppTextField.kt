/*
 * Wraps Material3's OutlinedTextField in the app's theme, with the body text styles and the
 * semantic border colours (primary when focused, outline otherwise, error on error). The first
 * overload serves form fields: an error message, a length cap, a read-only mode and an optional
 * trailing icon. The second serves the code-entry steps: it is always single-line, never shows an
 * error state and takes its colours from appTextFieldColors. Both show a floating label only when
 * the label text is non-empty.
 */
package app.textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.screens2.StyledText
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * The app's outlined text field. A non-null errorMessage marks the field as wrong and shows under
 * it; maxLength drops input beyond that many characters; trailingIcon is a drawable id, clickable
 * when onTrailingIconClick is given.
 */
@Composable
fun AppTextField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    errorMessage: String? = null,
    maxLength: Int? = null,
    singleLine: Boolean = false,
    readOnly: Boolean = false,
    trailingIcon: Int? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
) {
    // The semantic colours supply the border colours below, built inline to the same values
    // appTextFieldColors returns, and the error colour of the supporting text.
    val colors = LocalSemanticColors.current
    val typography = LocalTypography.current
    // The length cap is applied to each edit before it is reported: with maxLength 4, pasting
    // "123456" reports "1234". maxLength must be zero or more, since take throws on a negative
    // count. A non-null errorMessage drives both the supporting text and isError, so the message
    // and the red border always appear together.
    OutlinedTextField(
        value = value,
        onValueChange = { text -> onValueChange(if (maxLength != null) text.take(maxLength) else text) },
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = typography.bodyLarge,
        label = if (label.isNotEmpty()) { { StyledText(text = label, style = typography.bodyMedium) } } else null,
        placeholder = placeholder?.let { { StyledText(text = it, style = typography.bodyLarge) } },
        trailingIcon = trailingIcon?.let { icon ->
            {
                // With a click handler the icon sits in an IconButton, which gives it a tap
                // target. Without one the icon is only decoration and takes no taps.
                if (onTrailingIconClick != null) {
                    IconButton(onClick = onTrailingIconClick) {
                        // A null contentDescription means accessibility services do not announce
                        // the icon.
                        Icon(painter = painterResource(icon), contentDescription = null)
                    }
                } else {
                    Icon(painter = painterResource(icon), contentDescription = null)
                }
            }
        },
        supportingText = errorMessage?.let { { StyledText(text = it, style = typography.bodySmall, color = colors.error) } },
        isError = errorMessage != null,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = colors.primary,
            unfocusedBorderColor = colors.outline,
            errorBorderColor = colors.error,
        ),
    )
}

/**
 * The same outlined field as the code-entry steps call it: [text] is the value and [supportingText]
 * a hint line shown under the field (not an error).
 */
@Composable
fun AppTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
    supportingText: String? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    enabled: Boolean = true,
) {
    // This overload has no error state, no length cap and no trailing icon, and singleLine is
    // fixed to true. supportingText here is a neutral hint drawn in the default text colour, not
    // the error colour.
    val typography = LocalTypography.current
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = typography.bodyLarge,
        label = if (label.isNotEmpty()) { { StyledText(text = label, style = typography.bodyMedium) } } else null,
        supportingText = supportingText?.let { { StyledText(text = it, style = typography.bodySmall) } },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = appTextFieldColors(),
    )
}

/** The app's outlined field colours (the borders in the theme's primary, outline and error colours), as [AppTextField] sets them. */
@Composable
internal fun appTextFieldColors(): TextFieldColors {
    // Reads the theme from a composition local, so it can only be called during composition.
    val colors = LocalSemanticColors.current
    return OutlinedTextFieldDefaults.colors(
        focusedBorderColor = colors.primary,
        unfocusedBorderColor = colors.outline,
        errorBorderColor = colors.error,
    )
}
