/*
 * Acts as a drawing callback that draws grid lines in the given colour, from offset zero, for as
 * many divisions as the chart has x-axis labels.
 */
package app.battery

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.dashboard2.ChartData

class ItemsBackgroundDrawer(
    private val items: ChartData,
    private val color: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        p1.drawGridLines(0f, items.xAxisLabels.size, color)
    }
}
