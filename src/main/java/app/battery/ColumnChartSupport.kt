package app.battery

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import app.dashboard2.ChartData
import app.theme2.Dimensions

/**
 * The chart's columns as stacks of segment values, bottom segment first: each of the data's
 * column values is a stack of one segment.
 */
internal val ChartData.columns: List<List<Number>>
    get() = columnValues.map { listOf(it) }

/** The gap between the chart's columns: the theme's small spacing. */
internal val Dimensions.spaceSmall: Dp
    get() = small

/** Fills the whole drawing area with a colour given in its packed form ([Color.value]). */
internal fun DrawScope.drawRect(packedColor: ULong) = drawRect(Color(packedColor))

/** [drawGridLines] with the drawing scope passed last, as the chart drawers call it. */
internal fun drawGridLines(paddingPx: Float, gridLines: Int, gridColor: Color, scope: DrawScope) =
    scope.drawGridLines(paddingPx, gridLines, gridColor)
