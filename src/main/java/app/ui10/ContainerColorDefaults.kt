package app.ui10

import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.compositeOver
import app.theme2.LocalSemanticColors
import app.ui9.ContainerColors

/**
 * The default colours of the themed clickable container, from the app theme: the primary colour with its content
 * colour while enabled; while disabled a faint on-surface tint over the surface, with on-surface
 * content at the disabled alpha.
 */
@Composable
fun createDefaultContainerColors(): ContainerColors {
    val colors = LocalSemanticColors.current
    return ContainerColors(
        primary = colors.primary,
        secondary = colors.onSurface.copy(alpha = 0.12f).compositeOver(colors.surface),
        tertiary = colors.onPrimary,
        quaternary = colors.onSurface.copy(alpha = ContentAlpha.disabled),
    )
}
