/*
 * Paints a circular gauge arc when visible, inside a square of side 2 × radius offset by half of
 * diameter on both axes. Angles are set relative to maxSweep, the angle that half of diameter
 * covers on that circle. The drawing order depends on whether sweepAngle exceeds twice that angle.
 */
package app.battery

import app.screens2.CornerRadiusFactory
import app.screens2.TravelDataMapper
import drawing.PaintScope
import drawing.PaintStyle

class GaugeArcDrawer(
    @JvmField val visible: Boolean, @JvmField val diameter: Float,
    @JvmField val radius: Float, @JvmField val sweepAngle: Float, @JvmField val strokeWidth: Float,
    @JvmField val backgroundStyle: PaintStyle, @JvmField val color1: Long, @JvmField val color2: Long,
    @JvmField val endStyle: PaintStyle, @JvmField val trackColor: Long
) : Function1<PaintScope, Unit> {
    override fun invoke(drawScope: PaintScope) {
        if (visible) {
            val topLeft = TravelDataMapper.packFloats(diameter / 2.0f, diameter / 2.0f)
            val size = CornerRadiusFactory.packFloats(radius * 2.0f, 2.0f * radius)
            // Angle in degrees spanned by an arc of length diameter / 2 at this radius
            val maxSweep = 360 * (diameter / 2.0f) / (radius * 6.283185307179586).toFloat()
            val maxSweepPx = maxSweep * 2.0f
            // With diameter 20 and radius 100, maxSweep is about 5.73 and the limit about 11.46,
            // so a sweep of 10 takes this branch and the first arc spans 90 - 5.73 + 10 ≈ 94.27
            // degrees from -180.
            if (!(sweepAngle > maxSweepPx)) {
                PaintScope.drawArcDefault(
                    drawScope, color1, -180.0f, 180 - (maxSweep - sweepAngle + 90.0f),
                    topLeft, size, 0.0f, endStyle, 0, 832
                )
                val drawColor = trackColor
                PaintScope.drawArcDefault(
                    drawScope, drawColor, -180 - maxSweep, maxSweep + 90.0f,
                    topLeft, size, 0.0f, backgroundStyle, 0, 832
                )
                BatteryGaugeKt.drawGradientBackground(drawScope, strokeWidth, color2, topLeft, size, backgroundStyle)
            } else {
                BatteryGaugeKt.drawGradientBackground(drawScope, strokeWidth, color2, topLeft, size, backgroundStyle)
                // A full 360 sweep is drawn whole; any other sweep is shortened by twice maxSweep,
                // and the last arc then adds maxSweep from -90.
                val sweep = if (sweepAngle != 360.0f) sweepAngle - maxSweepPx else sweepAngle
                PaintScope.drawArcDefault(
                    drawScope, color1, maxSweep - 90.0f, sweep,
                    topLeft, size, 0.0f, endStyle, 0, 832
                )
                PaintScope.drawArcDefault(
                    drawScope, color1, -90.0f, maxSweep,
                    topLeft, size, 0.0f, backgroundStyle, 0, 832
                )
            }
        }
    }
}
