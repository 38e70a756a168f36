/*
 * Carries a chart's axis labels, column values, maximum, optional average and column width.
 */
package app.dashboard2

data class ChartData(
    val xAxisLabels: List<String>,
    val yAxisLabels: List<Int?>,
    val maxValue: Int,
    val avgValue: Number?,
    val columnValues: List<Int>,
    val columnWidth: Float
)
