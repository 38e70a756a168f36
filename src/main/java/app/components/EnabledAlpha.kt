package app.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Dims the element while it is [disabled] (the climate screen's plus and minus when the limit is reached). */
fun Modifier.enabledAlpha(disabled: Boolean): Modifier = alpha(if (disabled) 0.38f else 1f)
