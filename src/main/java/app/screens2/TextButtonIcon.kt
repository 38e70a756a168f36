package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The [TextButton] with a leading icon under the parameter name the battery charging screen's profile card passes
 * ([icon], a drawable); the icon is required here, so calls without one keep their form.
 */
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Int,
) = TextButton(text = text, onClick = onClick, modifier = modifier, enabled = enabled, iconResId = icon)
