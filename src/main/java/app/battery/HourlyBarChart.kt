/*
 * Draws 24 hourly bars with a reference line, a divider and labels under chosen hours. Chart holds
 * the state the pieces share. The first is the measured size of the bar box, which HourBars writes
 * and the divider reads for its width. The second is a 24-slot list of bar centre x positions,
 * which each bar writes after layout and ScrollableSection reads to place labels. Until the bars
 * are positioned, those slots are null and the labels sit at the start edge.
 */
@file:JvmName("HourlyBarChart")

package app.battery

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.constraintlayout.compose.ConstraintLayout
import app.screens2.StyledText
import app.components.VSpace
import app.theme.LocalAppColors
import app.theme.appTypography
import app.util.dpToPx
import app.util.pxToDp
import java.time.OffsetDateTime

// Hours under which a label is shown
val indices = listOf(3, 7, 11, 15, 19)

/**
 * Every bar writes overlaps[hour] for hours 0 to 23, so overlaps must already hold 24 entries, as
 * Chart's list does. A shorter list would throw on the first layout.
 */
@Composable
fun HourBars(
    modifyGeofenceEvent: MutableState<Size>,
    overlaps: SnapshotStateList<Float?>,
    items: ArrayList<Float>,
    currentHour: Int,
    selectedUserIds: Float?,
) {
    val colors = LocalAppColors.current
    val barColor = colors.bar
    val highlightColor = colors.highlight
    val lineColor = colors.line
    // 58dp in pixels serves two purposes: it is how far the reference line sits above the bottom,
    // and it is the bar height for a value of 1.
    val linePx = 58.dpToPx()

    Box(
        modifier =
            Modifier.fillMaxWidth()
                .height(80.dp)
                .onSizeChanged { modifyGeofenceEvent.value = it.toSize() },
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // SpaceEvenly spreads the 24 fixed 9dp-wide bars with equal gaps across the full
            // width.
            for (hour in 0 until 24) {
                HourBar(
                    modifier =
                        Modifier.onGloballyPositioned {
                            // horizontal centre of the bar, used to place the hour labels
                            overlaps[hour] = it.positionInParent().x + it.size.width / 2f
                        },
                    items = items,
                    i = hour,
                    linePx = linePx,
                    barColor = barColor,
                    currentHour = currentHour,
                    lineColor = lineColor,
                    selectedUserIds = selectedUserIds,
                    highlightColor = highlightColor,
                )
            }
        }

        // The line is drawn after the Row, so it paints over the bars. In the 80dp box it sits
        // 22dp from the top.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val y = size.height - linePx
            drawLine(color = lineColor, start = Offset(0f, y), end = Offset(size.width, y))
        }
    }
}

/**
 * Hours missing from items draw as zero. The current hour uses highlightColor even when it is over
 * the threshold, and a null threshold leaves every other bar in barColor.
 */
@Composable
@JvmName("HourBar")
fun HourBar(
    modifier: Modifier,
    items: ArrayList<Float>,
    i: Int,
    linePx: Int,
    barColor: Color,
    currentHour: Int,
    lineColor: Color,
    selectedUserIds: Float?,
    highlightColor: Color,
) {
    Canvas(modifier = modifier.size(9.dp, 80.dp)) {
        val value = items.getOrNull(i) ?: 0f
        val color =
            when {
                i == currentHour -> highlightColor
                selectedUserIds != null && value > selectedUserIds -> lineColor
                else -> barColor
            }
        // The bar height is the value times linePx, clamped to the 80dp canvas. A value of 0.5
        // gives 29dp and 1.0 reaches the line. Values above about 1.38 fill the canvas, and
        // negative values draw nothing.
        val barHeight = (value * linePx).coerceIn(0f, size.height)
        drawRect(
            color = color,
            topLeft = Offset(0f, size.height - barHeight),
            size = Size(size.width, barHeight),
        )
    }
}

@Composable
fun ScrollableSection(
    isInvalidGeofence: List<String>,
    overlaps: SnapshotStateList<Float?>,
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth().height(20.dp)) {
        // Label n goes under hour indices[n]. Labels past the fifth have no hour and are skipped.
        isInvalidGeofence.forEachIndexed { position, label ->
            val hour = indices.getOrNull(position) ?: return@forEachIndexed
            val labelRef = createRef()
            StyledText(
                text = label,
                style = appTypography().bodySmall,
                modifier =
                    Modifier.constrainAs(labelRef) {
                        // The margin is the bar centre converted from px to dp, so the label's
                        // start edge, not its middle, aligns with the bar centre. A null slot
                        // gives a margin of 0.
                        start.linkTo(parent.start, margin = (overlaps[hour] ?: 0f).pxToDp())
                        centerVerticallyTo(parent)
                    },
                color = LocalAppColors.current.line,
            )
        }
    }
}

@Composable
fun Chart(
    modifier: Modifier,
    locations: ArrayList<Float>,
    currentHour: Int = OffsetDateTime.now().hour,
    avgSpeed: Float?,
    labels: List<String>,
) {
    Column(modifier = modifier) {
        val modifyGeofenceEvent = remember { mutableStateOf(Size.Zero) }
        // one entry per hour, filled in once the bars are laid out
        val invalidGeofenceCounts =
            remember {
                // remember keeps these 24 slots across recompositions, so the positions the bars
                // write persist.
                SnapshotStateList<Float?>().apply { repeat(24) { add(null) } }
            }

        HourBars(
            modifyGeofenceEvent = modifyGeofenceEvent,
            overlaps = invalidGeofenceCounts,
            items = locations,
            currentHour = currentHour,
            selectedUserIds = avgSpeed,
        )

        VSpace(
            modifier =
                Modifier.width(modifyGeofenceEvent.value.width.pxToDp())
                    .background(LocalAppColors.current.divider, RectangleShape),
        )

        ScrollableSection(
            isInvalidGeofence = labels,
            overlaps = invalidGeofenceCounts,
        )
    }
}
