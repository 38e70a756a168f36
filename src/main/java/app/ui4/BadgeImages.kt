package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors

/** The height of a badge's image in the badge pager: the badge card's height. */
val BadgeImageHeight: Dp = cardHeight.dp

/** Drawn in a badge image's place while it loads: a box in the surface-variant colour (as the loading shimmer). */
val BadgeImagePlaceholder: Painter
    @Composable get() = ColorPainter(LocalSemanticColors.current.surfaceVariant)

/** Drawn in a badge image's place when it can't be loaded (or the badge has none): the same plain box. */
val BadgeImageError: Painter
    @Composable get() = ColorPainter(LocalSemanticColors.current.surfaceVariant)
