package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import app.screens2.PrimaryButton

/** The section's emphasised action: the filled primary button. */
@Composable
fun AccentButton(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    PrimaryButton(text = title, onClick = onClick, modifier = modifier, enabled = enabled)
}

/**
 * A hint text that may hold markdown links `[label](url)`: the labels are shown and a tapped link
 * opens its url.
 */
@Composable
fun MarkdownText(modifier: Modifier = Modifier, markdown: String) {
    val uriHandler = LocalUriHandler.current
    LinkText(text = markdown, onLinkClick = { uriHandler.openUri(it) }, modifier = modifier)
}

/** Whether the authentication switch shows authentication as on. */
val privorio.authmode.AuthModeState.enabled: Boolean get() = isAuthEnabled

/** The same authentication state with the switch set to [enabled]. */
fun privorio.authmode.AuthModeState.copy(enabled: Boolean): privorio.authmode.AuthModeState =
    copy(isAuthEnabled = enabled)

/** [app.textfield.Switch] as the authentication section names its label: [title] is the row's text. */
@Composable
fun Switch(
    title: String,
    checked: Boolean,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
) {
    app.textfield.Switch(text = title, checked = checked, onClick = onClick, onCheckedChange = onCheckedChange, modifier = modifier, enabled = enabled)
}
