/*
 * Draws one bar: a shape with rounded top corners, filled with lineColor, that rises from the
 * bottom to values[index] scaled by heightScale. Only the bar whose index equals lastIndex also
 * gets a dashed vertical center line and, when markerValue is set, a second bar in markerColor
 * drawn over it.
 */
package app.battery

import android.graphics.DashPathEffect
import app.screens2.ScanScreens
import app.screens2.TravelDataMapper
import drawing.PaintScope
import geometry.CornerRadii
import geometry.RoundRectParams
import geometry.SizeFloat
import graphics.ColorPresets
import graphics.NativePathEffect

class TickLineDrawer(
    @JvmField val lineColor: Long,
    @JvmField val index: Int,
    @JvmField val lastIndex: Int,
    @JvmField val dashColor: Long,
    @JvmField val markerValue: Float?,
    @JvmField val markerColor: Long,
    @JvmField val heightScale: Int,
    values: ArrayList<Float?>
) : Function1<PaintScope, Unit> {
    @JvmField
    val values: List<Float?> = values

    override fun invoke(drawScope: PaintScope) {
        val baseSize = 2.0f
        val radius = ScanScreens.packFloats(drawScope.toPx(baseSize), drawScope.toPx(baseSize))
        var path = ColorPresets.pathHolder()
        // A missing or null value counts as 0, so y equals the full height and the bar is empty;
        // height 100, value 12.5 and heightScale 4 give y = 50, which fills the lower half.
        val y = SizeFloat.height(drawScope.size()) - ((values.getOrNull(index) ?: 0f) * heightScale)
        val x2 = SizeFloat.width(drawScope.size())
        val y2 = SizeFloat.height(drawScope.size())
        // Only the top corners are rounded
        val topLeftRadius = if ((0x18 and 2) != 0) CornerRadii.ZERO else radius
        val bottomRightRadius = if ((0x18 and 8) != 0) CornerRadii.ZERO else 0L
        val bottomLeftRadius = CornerRadii.ZERO
        path.addRoundRect(RoundRectParams(0.0f, y, x2, y2, topLeftRadius, radius, bottomRightRadius, bottomLeftRadius))
        PaintScope.drawPathDefault(drawScope, path, lineColor, 0.0f, null, 60)
        if (index == lastIndex) {
            val start = TravelDataMapper.packFloats(SizeFloat.width(drawScope.size()) / 2.0f, 0.0f)
            val end = TravelDataMapper.packFloats(SizeFloat.width(drawScope.size()) / 2.0f, SizeFloat.height(drawScope.size()))
            // Dashes and gaps are both baseSize converted through toPx, the same length as the
            // corner radius.
            val intervals = floatArrayOf(drawScope.toPx(baseSize), drawScope.toPx(baseSize))
            val pathEffect = NativePathEffect(DashPathEffect(intervals, 0.0f))
            PaintScope.drawLineDefault(drawScope, dashColor, start, end, 0.0f, 0, pathEffect, 472)
        }
        // Drawn after the bar and the dashes, so the marker bar covers them where they overlap.
        if (index == lastIndex && markerValue != null) {
            path = ColorPresets.pathHolder()
            val y = SizeFloat.height(drawScope.size()) - (markerValue * heightScale)
            val x2 = SizeFloat.width(drawScope.size())
            val y2 = SizeFloat.height(drawScope.size())
            path.addRoundRect(
                RoundRectParams(
                    0.0f,
                    y,
                    x2,
                    y2,
                    if ((2 and 0x18) != 0) CornerRadii.ZERO else radius,
                    radius,
                    if ((0x18 and 8) != 0) CornerRadii.ZERO else 0L,
                    CornerRadii.ZERO
                )
            )
            PaintScope.drawPathDefault(drawScope, path, markerColor, 0.0f, null, 60)
        }
    }
}
