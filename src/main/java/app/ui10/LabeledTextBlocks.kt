/*
 * Shows a tooltip as a popup bubble with an optional title, a description and room for an arrow.
 * Tooltip converts the theme's arrow offset, the arrow width and the caller's offset from dp to
 * whole pixels. It hands them, with the arrow alignment, to a remembered position provider and
 * hosts TooltipBubble inside a Popup placed by that provider. TooltipBubble builds its shape from
 * the same alignment, so the bubble and its placement agree on where the arrow sits. A small
 * helper builds a solid-color border stroke.
 */
package app.ui10

import app.theme2.LocalTypography
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.ui.theme2.ColorRole as ColorStyle
import app.tokens.ComponentTheme
import app.tooltip.TooltipArrowAlignment
import ui.geometry.BubblePopupPositionProvider as TooltipPositionProvider
import ui.geometry.BubbleShapeProvider as TooltipShape
import app.tooltip.backgroundColor
import app.tooltip.contentColor

/**
 * Takes the color first and wraps it in a SolidColor brush, while BorderStroke itself takes the
 * width first.
 */
fun borderStroke(color: Color, width: Dp): BorderStroke = BorderStroke(width, SolidColor(color))

@Composable
private fun TooltipBubble(
    modifier: Modifier,
    title: String?,
    description: String,
    colorStyle: ColorStyle,
    arrowAlignment: TooltipArrowAlignment,
) {
    // The shadow and the background both use this shape, so the shadow follows the bubble's
    // outline.
    val shape = TooltipShape(arrowAlignment, 0)
    Box(
        Modifier.shadow(
            elevation = ComponentTheme.dimensions.tooltipElevation,
            shape = shape,
            ambientColor = ComponentTheme.colors.shadow.ambient,
            spotColor = ComponentTheme.colors.shadow.spot,
        )
    ) {
        Column(Modifier.background(colorStyle.backgroundColor(), shape)) {
            Box {
                Column(
                    modifier = Modifier
                        .padding(ComponentTheme.spacing.medium)
                        .width(ComponentTheme.dimensions.tooltipWidth),
                    verticalArrangement = Arrangement.spacedBy(ComponentTheme.spacing.small),
                ) {
                    if (title != null) {
                        Text(text = title, color = colorStyle.contentColor(), style = LocalTypography.current.titleSmall)
                    }
                    // The description is always shown; a null title drops the title line, and with
                    // one child spacedBy adds no gap.
                    Text(text = description, color = colorStyle.contentColor(), style = LocalTypography.current.bodyMedium)
                }
            }
            // Placeholder for the arrow area, positioned according to the arrow alignment.
            val arrowModifier = when (arrowAlignment) {
                // The when is an expression, so every alignment value needs a branch here; START
                // moves the empty box in from the start edge by the arrow offset.
                TooltipArrowAlignment.START -> Modifier.padding(start = ComponentTheme.dimensions.tooltipArrowOffset)
                // This align is the Column's horizontal alignment, which centers the box under the
                // text.
                TooltipArrowAlignment.CENTER -> Modifier.align(Alignment.CenterHorizontally)
            }
            Box(
                arrowModifier.size(
                    ComponentTheme.dimensions.tooltipArrowWidth,
                    ComponentTheme.dimensions.tooltipArrowHeight,
                )
            )
        }
    }
}

@Composable
fun Tooltip(
    title: String?,
    description: String,
    colorStyle: ColorStyle,
    arrowAlignment: TooltipArrowAlignment,
    offset: Dp = 0.dp,
) {
    // toPx().toInt() truncates: at density 2.625 a 5.dp value is 13.125 px and becomes 13.
    val arrowOffsetPx = with(LocalDensity.current) { ComponentTheme.dimensions.tooltipArrowOffset.toPx().toInt() }
    val arrowWidthPx = with(LocalDensity.current) { ComponentTheme.dimensions.tooltipArrowWidth.toPx().toInt() }
    val offsetPx = with(LocalDensity.current) { offset.toPx().toInt() }
    // Popups are not shown in inspection mode (previews).
    if (LocalInspectionMode.current) return
    // The provider is rebuilt only when the arrow alignment or a pixel value changes.
    val positionProvider = remember(arrowAlignment, arrowOffsetPx, arrowWidthPx, offsetPx) {
        TooltipPositionProvider(arrowAlignment, arrowOffsetPx, arrowWidthPx, offsetPx)
    }
    Popup(popupPositionProvider = positionProvider) {
        TooltipBubble(Modifier, title, description, colorStyle, arrowAlignment)
    }
}
