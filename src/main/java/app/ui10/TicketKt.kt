/*
 * Draws ticket borders and notched divider paths. DashedBorderByStyle maps a DriveState ordinal to
 * one of four side variants that share DashedBorder. They differ in orientation and in a half-turn
 * rotation for the reversed sides. getTicketLabel maps an integer state to a string resource. The
 * path builders draw a straight line whose middle carries a notch with rounded corners of
 * TicketDimens.CornerRadius and a depth equal to the stroke width read as dp.
 */
@file:JvmName("TicketKt")
package app.ui10

import app.R
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.dimens.TicketDimens
import drive.DriveState
import app.lambda.CornerIcon

@Composable
fun DashedBorderLeft(strokeWidth: Float) = DashedBorder(strokeWidth, isVertical = true, isReversed = false)

@Composable
fun DashedBorderRight(strokeWidth: Float) = DashedBorder(strokeWidth, isVertical = true, isReversed = true)

@Composable
fun DashedBorderTop(strokeWidth: Float) = DashedBorder(strokeWidth, isVertical = false, isReversed = false)

@Composable
fun DashedBorderBottom(strokeWidth: Float) = DashedBorder(strokeWidth, isVertical = false, isReversed = true)

@Composable
fun DashedBorder(strokeWidth: Float, isVertical: Boolean, isReversed: Boolean) {
    Box(Modifier.fillMaxSize()) {
        // The half turn moves a drawing near one edge to the opposite edge.
        val modifier = Modifier.fillMaxSize().rotate(if (isReversed) 180f else 0f)
        // Recreated only when one of the three inputs changes.
        val onDraw = remember(strokeWidth, isVertical, isReversed) {
            CornerIcon(strokeWidth, isVertical, isReversed)
        }
        Canvas(modifier, onDraw)
    }
}

@Composable
fun DashedBorderByStyle(driveState: DriveState?, strokeWidth: Float) {
    if (driveState != null) {
        // Branches on ordinal, so reordering DriveState's constants changes which border is drawn.
        // Ordinals 1, 5 and 6 share the left border, and ordinals above 6 throw.
        when (driveState.ordinal) {
            0 -> Unit
            1, 5, 6 -> DashedBorderLeft(strokeWidth)
            2 -> DashedBorderRight(strokeWidth)
            3 -> DashedBorderTop(strokeWidth)
            4 -> DashedBorderBottom(strokeWidth)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

@Composable
fun getTicketLabel(driveState: Int): String {
    // Read so the label is recomposed on configuration changes
    LocalConfiguration.current
    val resources = LocalContext.current.resources
    // Values outside 0 to 6 give no label.
    return when (driveState) {
        0 -> resources.getString(R.string.facility_cancelled)
        1 -> resources.getString(R.string.facility_ed1_departing)
        2 -> resources.getString(R.string.facility_ed1_arriving)
        3 -> resources.getString(R.string.ged_enroute_tx)
        4 -> resources.getString(R.string.ged_provisionally_delayed_tx)
        5 -> resources.getString(R.string.mts_station_switch)
        6 -> resources.getString(R.string.ma_facility_terminal)
        else -> ""
    }
}

// Horizontal line across the middle with a rounded notch of the stroke's height starting at a third of the width
fun createTicketPathLeft(drawScope: DrawScope, strokeWidth: Float): Path = with(drawScope) {
    val dashLength = TicketDimens.CornerRadius.toPx()
    val cutoutCenterX = size.width / 3f - dashLength
    // With width 300, height 100, radius 10 px and stroke 40 at density 1, cornerY is 30. The line
    // reaches x 95, the notch drops to y 70 and rises again at x 205, so the notch is centred on y
    // 50.
    val cornerY = size.height / 2f - (strokeWidth / 2f).dp.toPx()
    val cutWidth = size.width / 3f
    val doubleDash = 2f * dashLength
    // Used as the straight drop between the top and bottom corners, so radius plus this plus
    // radius equals the stroke in px.
    val cutoutRadius = strokeWidth.dp.toPx() - doubleDash

    Path().apply {
        moveTo(0f, cornerY)

        // arcTo without forceMoveTo joins each arc to the current point with a line, and those
        // lines form the notch's straight edges.
        arcTo(Rect(Offset(cutoutCenterX, cornerY), Size(dashLength, dashLength)), 270f, 90f, false)
        val innerX = cutoutCenterX + dashLength
        val bottomY = cornerY + dashLength + cutoutRadius
        arcTo(Rect(Offset(innerX, bottomY), Size(dashLength, dashLength)), 180f, -90f, false)
        val outerX = cutWidth - doubleDash + dashLength + innerX
        arcTo(Rect(Offset(outerX, bottomY), Size(dashLength, dashLength)), 90f, -90f, false)
        arcTo(Rect(Offset(outerX + dashLength, cornerY), Size(dashLength, dashLength)), -180f, 90f, false)

        lineTo(size.width, cornerY)
    }
}

// Vertical line at a third of the width with a rounded notch of the stroke's height around the middle
fun createTicketPathRight(drawScope: DrawScope, strokeWidth: Float): Path = with(drawScope) {
    val dashLength = TicketDimens.CornerRadius.toPx()
    val cornerX = size.width / 3f
    // With width 150, height 300, radius 10 px and stroke 40 at density 1, the line runs down x 50
    // to y 125. The notch bulges right to x 100 with flat edges at y 130 and 170, and the line
    // resumes at y 175.
    val cornerY = size.height / 2f - (strokeWidth / 2f).dp.toPx() - dashLength
    val thirdWidth = size.width / 3f
    val doubleDash = 2f * dashLength
    val cutoutRadius = strokeWidth.dp.toPx() - doubleDash

    Path().apply {
        moveTo(cornerX, 0f)

        arcTo(Rect(Offset(cornerX, cornerY), Size(dashLength, dashLength)), 180f, -90f, false)
        val cutWidth = thirdWidth - doubleDash
        val outerX = cornerX + dashLength + cutWidth
        val topY = cornerY + dashLength
        arcTo(Rect(Offset(outerX, topY), Size(dashLength, dashLength)), 270f, 90f, false)
        val bottomY = cutoutRadius + dashLength + topY
        arcTo(Rect(Offset(outerX, bottomY), Size(dashLength, dashLength)), 0f, 90f, false)
        arcTo(Rect(Offset(cornerX, bottomY + dashLength), Size(dashLength, dashLength)), 270f, -90f, false)

        lineTo(cornerX, size.height)
    }
}
