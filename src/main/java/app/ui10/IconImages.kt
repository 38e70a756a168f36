package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** [PainterImage] as the vehicle images call it: the painter as `icon`, the scaling as `theme` (ThemeData). */
@Composable
fun IconImage(
    icon: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    theme: ContentScale = ContentScale.Fit,
) = PainterImage(icon, contentDescription, modifier, alignment, theme)
