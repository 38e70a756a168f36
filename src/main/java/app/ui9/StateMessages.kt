package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [showStateMessage] under the argument names the camera screen passes: the subtitle is the body,
 * the button's text id tags the button.
 */
@Composable
fun showStateMessage(
    title: String,
    subtitle: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    buttonTextId: Int,
) {
    showStateMessage(title, subtitle, buttonText, onButtonClick, Modifier, buttonTextId)
}
