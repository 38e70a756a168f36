@file:OptIn(InternalComposeApi::class)

package app.ui11

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors
import app.ui9.Divider

/**
 * TooltipDefaults.java's tooltip caret (the file is left out of the build: its positioned tooltip popup,
 * ShowTooltipForKey, is called by no file and stands over popup, alignment and restart classes declared nowhere):
 * the caret that ComposeContentLambda's tooltip content (kind 11) draws, with the composer passed on as there.
 */
object TooltipDefaults {

    /** Height of the tooltip shape and the base of the width below. */
    const val ArrowSize: Float = 25f

    /** Worked value: 50 / 2.4142137 ≈ 20.71 (a 45° apex over the arrow's height). */
    const val TooltipWidth: Float = (2 * ArrowSize) / 2.4142137f

    /** The caret: a triangle pointing down from the tooltip, its apex in the middle of the bottom edge. */
    private val CaretShape: Shape = object : Shape {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
            Outline.Generic(Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width / 2f, size.height)
                close()
            })
    }

    /** The caret in the theme's background colour, [TooltipWidth] by [ArrowSize] dp within [modifier]. */
    @JvmStatic
    fun ShowTooltip(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(694251107)
        // The caller's bits win when it has already marked the parameter. Otherwise the parameter
        // gets 4 if it changed, or 2 if not.
        val flags = if ((changed and 14) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
        // Skips only when the masked flags equal 2 and the composer allows skipping.
        if ((flags and 11) != 2 || !composer.skipping) {
            val background = composer.consume(LocalSemanticColors).background
            Divider.ColumnContainer(
                modifier.size(TooltipWidth.dp, ArrowSize.dp).background(background, CaretShape),
                composer,
            )
        } else {
            composer.skipToGroupEnd()
        }
        // The restart lambda captures the original changed flags, not the computed flags, so a restart
        // recomputes them.
        composer.endRestartGroup()?.updateScope { nextComposer, _ -> ShowTooltip(modifier, nextComposer, changed or 1) }
    }
}
