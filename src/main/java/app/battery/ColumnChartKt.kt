/*
 * Draws a fixed-height stacked column chart: ChartContent puts a Canvas with the background and an
 * optional grid under a Row of columns, and both layers fill the same ConstraintLayout box. Each
 * column is drawn by AnimatedColumns, which sizes itself against the shared maxValue and animates
 * its height and segment colors with Compose transitions. drawGridLines splits the canvas width
 * into one equal slot per column.
 */
package app.battery

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.dashboard2.ChartData
import app.components.isAccessibilityEnabled
import app.components.loadingPlaceholder
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors

val ChartHeight = 180.dp
val ChartPadding = 2.dp
val DefaultColor = Color.LightGray

/**
 * Shared by the 400 ms height tween in AnimatedColumns.
 */
val AnimationEasing: Easing = CubicBezierEasing(0.78f, -0.01f, 0.66f, 1f)

/**
 * Both layers are linked to all four parent edges with fillToConstraints, so they cover the same
 * area, and the Row is declared later, so its columns paint over the grid.
 */
@Composable
fun ChartContent(
    chartData: ChartData,
    selectedIndex: Int?,
    colors: List<Color>,
    modifier: Modifier = Modifier,
    onColumnClick: ((Int) -> Unit)?,
    isLoading: Boolean,
    clickable: Boolean,
    gridColor: Color,
    showGrid: Boolean,
) {
    val backgroundColor = LocalSemanticColors.current.background.value
    val spacing = LocalDimensions.current.spaceSmall
    ConstraintLayout(modifier = modifier.height(ChartHeight).fillMaxWidth()) {
        val (gridRef, columnsRef) = createRefs()
        Canvas(
            modifier = Modifier.constrainAs(gridRef) {
                linkTo(start = parent.start, top = parent.top, end = parent.end, bottom = parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        ) {
            drawRect(backgroundColor)
            if (showGrid) {
                // A padding of 0 lets the lines run the full height, and the line count equals the
                // column count, so a chart with zero or one column gets no grid.
                drawGridLines(0f, chartData.columns.size, gridColor)
            }
        }
        Row(
            modifier = Modifier.constrainAs(columnsRef) {
                linkTo(start = parent.start, top = parent.top, end = parent.end, bottom = parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Every column gets the same maxValue, so their heights compare on one scale. Its
            // index is checked against selectedIndex and is passed back on click.
            chartData.columns.forEachIndexed { index, values ->
                AnimatedColumns(
                    index = index,
                    values = values,
                    maxValue = chartData.maxValue,
                    widthFraction = 1f,
                    selectedIndex = selectedIndex,
                    colors = colors,
                    onClick = onColumnClick,
                    isLoading = isLoading,
                    clickable = clickable
                )
            }
        }
    }
}

/**
 * Draws one stacked column. Its height is the sum of the positive values relative to [maxValue];
 * height and segment colors are animated through transitions.
 */
@Composable
fun RowScope.AnimatedColumns(
    index: Int,
    values: List<Number>,
    maxValue: Int,
    widthFraction: Float,
    selectedIndex: Int?,
    colors: List<Color>,
    onClick: ((Int) -> Unit)?,
    isLoading: Boolean,
    clickable: Boolean,
) {
    // Normalize height based on the max value
    val positiveValues = values.map { it.toFloat() }.filter { it > 0f }
    // Negative and zero values are dropped, so values [3, -1, 5] with maxValue 16 give 8 / 16 =
    // 0.5, half the chart height. A maxValue of 0 or less yields 0, which avoids a division by
    // zero.
    val individualValueHeight = if (maxValue > 0) positiveValues.sum() / maxValue else 0f
    val isAccessibilityEnabled = isAccessibilityEnabled()
    // remember has no keys, so only the first composition sets this start value. With
    // accessibility or loading on, the column starts at its final height and does not grow from 0.
    // Otherwise it starts at 0 and the effect below raises it.
    val targetHeight = remember {
        mutableStateOf(if (isAccessibilityEnabled || isLoading) individualValueHeight else 0f)
    }

    // Animate height changes using transition
    val transitionState = updateTransition(targetHeight, label = "chartColumnValueTransition")
    val animateAnimatedHeight by transitionState.animateFloat(
        transitionSpec = {
            tween(
                durationMillis = 400,
                easing = AnimationEasing
            )
        }
    ) {
        // The tween heads toward whatever the held state contains, so a write to
        // targetHeight.value moves the column.
        it.value
    }
    // While loading, the target is never written, so the column keeps its start height. Once
    // loading ends, the effect runs again each time the computed height changes.
    if (!isLoading) {
        LaunchedEffect(individualValueHeight) {
            targetHeight.value = individualValueHeight
        }
    }

    // Animate color changes per segment; segments are stacked bottom-up, hence reversed
    val animatedColors = LinkedHashMap<Int, Color>()
    // Colors are reversed like the values; the lookup below offsets by the size difference so each
    // value pairs with the color at its own original position.
    colors.reversed().forEachIndexed { colorIndex, color ->
        val targetColor = remember { mutableStateOf(color) }
        val transition = updateTransition(targetColor, label = "chartColumnColorTransition")
        val animatedColorValue by transition.animateColor(
            transitionSpec = {
                tween(
                    durationMillis = 200,
                    easing = LinearEasing
                )
            }
        ) {
            it.value
        }
        // A new color for this slot restarts the 200 ms linear fade from the color now shown.
        LaunchedEffect(color) {
            targetColor.value = color
        }
        // Keys are positions in the reversed list: for colors [a, b, c], key 0 holds c and key 2
        // holds a.
        animatedColors[colorIndex] = animatedColorValue
    }

    // Any column that is not the selected one is drawn at 40% opacity. With no selection, all
    // columns stay fully opaque.
    val alpha = if (selectedIndex != null && index != selectedIndex) 0.4f else 1f
    var rowModifier = Modifier.weight(1f).fillMaxHeight()
    // A click handler is attached only when clickable is true and onClick is non-null.
    if (clickable && onClick != null) {
        rowModifier = rowModifier.clickable { onClick(index) }
    }
    // Bottom alignment anchors the column to the baseline, so the animated height fraction makes
    // it grow upward.
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom
    ) {
        Column(
            modifier = Modifier
                .alpha(alpha)
                .fillMaxHeight(animateAnimatedHeight)
                .fillMaxWidth(widthFraction.coerceIn(0f, 1f))
                .loadingPlaceholder(isLoading)
                .clip(RoundedCornerShape(topStart = ChartPadding, topEnd = ChartPadding))
        ) {
            // A Column lays out top to bottom, so reversing puts the first value on the baseline
            // and the last value on top.
            values.reversed().map { it.toFloat() }.forEachIndexed { valueIndex, value ->
                if (value > 0f) {
                    // Weights are the raw values, so each segment takes its share of the positive
                    // sum. For colors [a, b, c] and values [x, y], y gets valueIndex 0 and key 3 -
                    // 2 + 0 = 1, which is b. If there are more values than colors, keys go
                    // negative and those segments use DefaultColor.
                    Spacer(
                        modifier = Modifier
                            .weight(value)
                            .fillMaxWidth()
                            .background(animatedColors[colors.size - values.size + valueIndex] ?: DefaultColor)
                            .loadingPlaceholder(isLoading)
                    )
                }
            }
        }
    }
}

/**
 * Solid 4 px lines mark both edges, and dashed lines (8 px on, 8 px off) sit at each multiple of
 * width / gridLines, all running from paddingPx down to the bottom. For a width of 400 and
 * gridLines 4, lines are drawn at 0 and 400 (solid) and at 100, 200 and 300 (dashed). Nothing is
 * drawn when gridLines is below 2.
 */
fun DrawScope.drawGridLines(
    paddingPx: Float, gridLines: Int, gridColor: Color
) {
    if (gridLines > 1) {
        val spacing = size.width / gridLines
        drawLine(
            color = gridColor,
            start = Offset(0f, paddingPx),
            end = Offset(0f, size.height),
            strokeWidth = 4f
        )
        for (i in 1 until gridLines) {
            val x = i * spacing
            drawLine(
                color = gridColor,
                start = Offset(x, paddingPx),
                end = Offset(x, size.height),
                strokeWidth = 4f,
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(8f, 8f)
                )
            )
        }
        drawLine(
            color = gridColor,
            start = Offset(size.width, paddingPx),
            end = Offset(size.width, size.height),
            strokeWidth = 4f
        )
    }
}
