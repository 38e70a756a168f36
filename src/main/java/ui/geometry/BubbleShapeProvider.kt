/*
 * Builds a tooltip bubble outline as a Compose Shape. Variant 0 reads arrow and corner sizes from
 * AppTheme and converts them to pixels. It then traces one clockwise path: the top edge, the right
 * side, a triangular arrow hanging below the body and the left side, with quarter arcs at the
 * corners. Other variants rewrite each number in a path string by the size ratios and let
 * PathParser build the path.
 */
package ui.geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.graphics.PathParser
import app.tooltip.TooltipArrowAlignment as PopupAlignment
import styling.AppTheme
import technology.veltenor.cat.lcclog.logWarn
import java.util.regex.Pattern

// Variant 0 draws a speech bubble for a PopupAlignment; any other variant scales SVG path data given for a 140 x 55 box.
class BubbleShapeProvider(val source: Any, val variant: Int) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        when (variant) {
            0 -> {
                val dimensions = AppTheme.dimensions
                val outline: Outline
                // When either theme value is missing, a warning is logged and an empty path is
                // returned, so nothing is drawn.
                if (dimensions == null) {
                    logWarn("ExampleRPAPlugin", null) { "Bubble dimensions are not available" }
                    outline = Outline.Generic(Path())
                } else {
                    val spacings = AppTheme.spacings
                    if (spacings == null) {
                        logWarn("ExampleRPAPlugin", null) { "Bubble spacings are not available" }
                        outline = Outline.Generic(Path())
                    } else {
                        val arrowWidth = with(density) { dimensions.arrowWidth.toPx() }
                        val arrowHeight = with(density) { dimensions.arrowHeight.toPx() }
                        val cornerRadius = with(density) { spacings.cornerRadius.toPx() }
                        val arrowOffset = with(density) { dimensions.arrowOffset.toPx() }
                        // The cast throws if source is not a PopupAlignment. START puts the arrow
                        // base from arrowOffset to arrowOffset + arrowWidth. CENTER centres it: on
                        // a 200 px width with a 12 px arrow, the base runs from 94 to 106 with the
                        // tip at 100.
                        val arrowBaseRightX = when (source as PopupAlignment) {
                            PopupAlignment.START -> arrowOffset + arrowWidth
                            PopupAlignment.CENTER -> arrowWidth / 2.0f + size.width / 2.0f
                        }
                        val arrowTipX = arrowBaseRightX - arrowWidth / 2.0f
                        val arrowBaseLeftX = arrowBaseRightX - arrowWidth
                        val path = Path()
                        // The body ends at size.height - arrowHeight; the strip below it holds
                        // only the arrow, whose tip touches the bottom of the given size.
                        path.moveTo(cornerRadius, 0.0f)
                        path.lineTo(size.width - cornerRadius, 0.0f)
                        // Each arc lies in a square of side 2 × cornerRadius around the corner's
                        // centre and sweeps 90 degrees, starting from 270, 0, 90 and 180 in turn;
                        // with y pointing down this runs clockwise.
                        path.arcTo(
                            Rect(Offset(size.width - cornerRadius, cornerRadius), cornerRadius),
                            270.0f,
                            90.0f,
                            false,
                        )
                        path.lineTo(size.width, size.height - arrowHeight - cornerRadius)
                        path.arcTo(
                            Rect(Offset(size.width - cornerRadius, size.height - arrowHeight - cornerRadius), cornerRadius),
                            0.0f,
                            90.0f,
                            false,
                        )
                        path.lineTo(arrowBaseRightX, size.height - arrowHeight)
                        path.lineTo(arrowTipX, size.height)
                        path.lineTo(arrowBaseLeftX, size.height - arrowHeight)
                        path.arcTo(
                            Rect(Offset(cornerRadius, size.height - arrowHeight - cornerRadius), cornerRadius),
                            90.0f,
                            90.0f,
                            false,
                        )
                        path.lineTo(0.0f, cornerRadius)
                        path.arcTo(
                            Rect(Offset(cornerRadius, cornerRadius), cornerRadius),
                            180.0f,
                            90.0f,
                            false,
                        )
                        outline = Outline.Generic(path)
                    }
                }
                return outline
            }
            else -> {
                // A 280 x 110 size gives ratios of 2 and 2, so M10 20 becomes M20.0 40.0.
                val widthRatio = size.width / 140.0f
                val heightRatio = size.height / 55.0f
                // Only unsigned digits with an optional fraction match, so minus signs and command
                // letters stay in the text around each match.
                val matcher = Pattern.compile("[0-9]+[.]?([0-9]+)?").matcher(source as String)
                val svgData = StringBuffer()
                var index = 0
                // Numbers alternate between x and y coordinates.
                while (matcher.find()) {
                    val number = matcher.group().toFloat()
                    // appendReplacement copies the text since the previous match and then the
                    // scaled number; appendTail afterwards copies whatever follows the last
                    // number.
                    matcher.appendReplacement(
                        svgData,
                        (if (index % 2 == 0) number * widthRatio else number * heightRatio).toString(),
                    )
                    index++
                }
                matcher.appendTail(svgData)
                val pathData = svgData.toString()
                val path = PathParser.createPathFromPathData(pathData)
                return Outline.Generic(path.asComposePath())
            }
        }
    }
}
