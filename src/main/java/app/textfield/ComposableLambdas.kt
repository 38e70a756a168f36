/*
 * Top-level composable lambdas fill the content slots of drawers, sheets, scrims, animated
 * visibility and snackbars, and a path builder outlines a triangle. The text lambdas read padding
 * and typography from composition locals when they run, so they use whichever theme values are
 * provided at that point. FullScreenVisibilityContent and FullScreenOverlay are the one chain
 * here: the lambda only calls the overlay with a modifier that fills the space.
 */
package app.textfield

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import app.theme2.DimensionDefaults as Dimensions
import app.theme2.LocalSemanticColors
import app.theme2.paddingLarge
import app.theme2.paddingMedium
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import app.theme2.TypographyDefaults
import app.screens2.AppSnackbar
import app.theme2.body
import app.theme2.caption

/**
 * Emits nothing, so a drawer given it stays empty.
 */
val EmptyDrawerContent: @Composable ColumnScope.() -> Unit = {}

val ModalSheetSampleContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "Lorem ipsum dolor sit amet,consectetuer adipiscing elit.Vestibulum fermentum tortor id mi.",
        modifier = Modifier.padding(Dimensions.style.current.paddingLarge),
        style = TypographyDefaults.style.current.body,
    )
}

/**
 * Identical to ModalSheetSampleContent; editing one does not change the other.
 */
val StandardSheetSampleContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "Lorem ipsum dolor sit amet,consectetuer adipiscing elit.Vestibulum fermentum tortor id mi.",
        modifier = Modifier.padding(Dimensions.style.current.paddingLarge),
        style = TypographyDefaults.style.current.body,
    )
}

/**
 * The AnimatedVisibilityScope receiver is unused; fillMaxSize makes the scrim cover all the space
 * the visibility container gives it.
 */
val FullScreenVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    FullScreenOverlay(Modifier.fillMaxSize())
}

val ScrimSampleContent: @Composable BoxScope.() -> Unit = {
    Text(
        text = "This is behind the scrim",
        modifier = Modifier.padding(Dimensions.style.current.paddingMedium),
        style = TypographyDefaults.style.current.caption,
    )
}

val SnackbarContent: @Composable (SnackbarData) -> Unit = { snackbarData ->
    AppSnackbar(snackbarData)
}

/** Outline of a downward-pointing triangle spanning the full width. */
val TriangleShapeBuilder: Path.(Size, LayoutDirection) -> Unit = { size, _ ->
    moveTo(0.0f, 0.0f)
    lineTo(size.width, 0.0f)
    lineTo(size.width / 2.0f, size.height)
    lineTo(0.0f, 0.0f)
}

/** A scrim over [modifier]'s area, in the theme's scrim colour at Material's scrim opacity. */
@Composable
fun FullScreenOverlay(modifier: Modifier) {
    // copy replaces the colour's alpha instead of scaling it, so the scrim draws at 32% opacity
    // whatever alpha the theme colour has.
    Box(modifier.background(LocalSemanticColors.current.scrim.copy(alpha = 0.32f)))
}
