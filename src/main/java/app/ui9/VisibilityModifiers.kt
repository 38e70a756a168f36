package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Hides the element while [invisible] is true but keeps its space, so the layout around it does not
 * shift (the status screen's secondary button and disabled keypad).
 */
fun Modifier.invisibleIf(invisible: Boolean): Modifier = if (invisible) alpha(0f) else this

/** True inside a Compose preview (the layout inspector): the same test as [isInPreview]. */
@Composable
fun isInPreviewMode(): Boolean = isInPreview()

/** The same preview test under the name the favourite screen calls it by. */
@Composable
fun isInInspectionMode(): Boolean = isInPreview()
