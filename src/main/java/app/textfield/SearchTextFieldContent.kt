/*
 * Supplies the decoration for a single-line search text field. When the field invokes it with its
 * inner text field, it wraps that in Material's TextFieldDecorationBox together with the stored
 * enabled flag, interaction source, field colors and content padding, with no icons and no visual
 * transformation. A placeholder is included as well.
 */
package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation

internal class SearchTextFieldContent(
    private val text: String?,
    private val enabled: Boolean,
    private val colors: MutableInteractionSource,
    private val textStyle: TextFieldColors,
    private val shape: PaddingValues,
    private val placeholder: String
) : @Composable (@Composable () -> Unit) -> Unit {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // A null text counts as empty, and the decoration box shows its placeholder for an empty
        // value.
        val text = text ?: ""
        // The placeholder string is passed to PlaceholderContent together with the same field
        // colors and enabled flag that the field uses.
        val placeholderContent: @Composable () -> Unit = {
            PlaceholderContent(placeholder, textStyle, enabled)
        }
        TextFieldDefaults.TextFieldDecorationBox(
            value = text,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = colors,
            placeholder = placeholderContent,
            leadingIcon = null,
            trailingIcon = null,
            colors = textStyle,
            contentPadding = shape
        )
    }
}
