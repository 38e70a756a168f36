package app.screens2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.Dimensions
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.SemanticColors
import app.theme2.Typography

/** The theme's colours, as the composition provides them. */
@Composable
@ReadOnlyComposable
fun appColors(): SemanticColors = LocalSemanticColors.current

/** The theme's dimensions. */
@Composable
@ReadOnlyComposable
fun appDimens(): Dimensions = LocalDimensions.current

/** The theme's typography. */
@Composable
@ReadOnlyComposable
fun appTypography(): Typography = LocalTypography.current

/** The theme's colours, read as a property. */
val themeColors: SemanticColors
    @Composable
    @ReadOnlyComposable
    get() = LocalSemanticColors.current

/** Clips the content to [shape]. */
fun Modifier.clipToShape(shape: Shape): Modifier = clip(shape)

/** The painter of a drawable resource. */
@Composable
fun loadPainter(id: Int): Painter = painterResource(id)

/** A borderless text action, with an icon before the text when [iconResId] is given. */
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconResId: Int? = null,
) {
    val colors = LocalSemanticColors.current
    androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        if (iconResId != null) {
            Icon(painterResource(iconResId), contentDescription = null, modifier = Modifier.size(18.dp).padding(end = 4.dp), tint = colors.primary)
        }
        StyledText(text, color = colors.primary, style = LocalTypography.current.labelLarge)
    }
}

/** The theme's typography, read as a property. */
val themeTypography: Typography
    @Composable
    @ReadOnlyComposable
    get() = LocalTypography.current
