package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [app.ui9.showStateMessage] as the update prompt calls it: title, body, button text and action,
 * the button's text id ([buttonTextRes]) tagging the button.
 */
@Composable
fun showStateMessage(
    title: String,
    description: String,
    buttonTitle: String,
    onPrimaryClick: () -> Unit,
    buttonTextRes: Int,
) {
    app.ui9.showStateMessage(title, description, buttonTitle, onPrimaryClick, Modifier, buttonTextRes)
}
