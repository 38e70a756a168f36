package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.screens2.StatusBadge
import app.textfield.BadgeSize

/** A short status text on its own background (the licence label): the app's status badge. */
@Composable
fun TabText(
    text: String,
    style: BadgeSize,
    backgroundColor: Color,
    color: Color,
    modifier: Modifier = Modifier,
) {
    StatusBadge(text = text, contentColor = color, containerColor = backgroundColor, size = style, modifier = modifier)
}
