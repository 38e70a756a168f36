package cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.placeholder

/** How a remote picture is framed: [Avatar] a small round portrait. */
enum class ImageStyle {
    Avatar,
}

/**
 * The card with a title over a description and an icon (app.battery's describedCard), tapped through [onClick]; while
 * [isLoading] it is drawn as a loading placeholder.
 */
@Composable
fun describedCard(
    title: String,
    description: String,
    iconResId: Int,
    modifier: Modifier,
    onClick: () -> Unit,
    isLoading: Boolean,
) {
    app.battery.describedCard(title, description, iconResId, modifier.placeholder(isLoading), onClick = onClick)
}
