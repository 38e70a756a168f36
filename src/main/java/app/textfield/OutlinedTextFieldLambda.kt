package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/** Decoration box for a text field, without leading or trailing icons. */
@OptIn(ExperimentalMaterialApi::class)
internal fun textFieldDecorationBox(
    value: TextFieldValue,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    isError: Boolean,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    colors: TextFieldColors,
    contentPadding: PaddingValues,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    TextFieldDefaults.TextFieldDecorationBox(
        value = value.text,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = isError,
        label = label,
        placeholder = placeholder,
        leadingIcon = null,
        trailingIcon = null,
        colors = colors,
        contentPadding = contentPadding,
    )
}
