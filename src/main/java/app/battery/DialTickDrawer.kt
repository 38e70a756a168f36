/*
 * Paints the dial face in layers, each over the last: an optional shadow ring when shadowStyle is
 * set, a track in hatchColor, progress from HatchBackgroundDrawer, a thinner inner ring, then
 * ticks in unitsColor. Each ring starts at 126 degrees and sweeps 288, which leaves a 72-degree
 * opening.
 */
package app.battery

import app.screens2.k3_2
import app.screens2.p3_2
import kotlin.math.cos
import kotlin.math.sin

class DialTickDrawer(
    val shadowStyle: O0.h_2?,
    val palette: GaugeColors,
    val tickCount: Int,
    val showTicks: Boolean,
    val needleValue: V.e_2
) : Function1<O0.d_2, Unit> {

    override fun invoke(scope: O0.d_2) {
        val diameter = L0.f_2.d(scope.f())
        val padding = scope.h0(DialDimensions.trackWidth)

        // Shadow Stroke
        shadowStyle?.let { style ->
            val shadowColor = M0.s_2.b(palette.progressColor, 0.8f)
            // The shadow box starts padding/2 outside each edge and is padding larger, so diameter
            // 300 with padding 30 gives offset -15 and size 330.
            val shadowOffset = -padding / 2
            val shadowSize = diameter + padding
            O0.d_2.z0(
                scope,
                shadowColor,
                126f,
                288f,
                k3_2.b(shadowOffset, shadowOffset),
                p3_2.a(shadowSize, shadowSize),
                0f,
                style,
                0,
                832
            )
        }

        // Track arc, with the progress drawn over it
        val background = HatchBackgroundDrawer(
            showTicks,
            needleValue,
            diameter,
            padding,
            palette,
            tickCount
        )
        // Precedence makes this diameter minus two thirds of padding, so marginOffset comes out to
        // padding/3: diameter 300 with padding 30 gives size 280 at offset 10, with a stroke of
        // 10.
        val marginAdjustedSize = diameter - padding * 2f / 3f
        val marginOffset = (L0.f_2.d(scope.f()) - marginAdjustedSize) / 2f

        O0.d_2.z0(
            scope,
            palette.hatchColor,
            126f,
            288f,
            0L,
            p3_2.a(diameter, diameter),
            0f,
            O0.h_2(padding, 0f, 0, 0, null, 30),
            0,
            848
        )

        background.invoke(scope)

        // Inner thin arc
        O0.d_2.z0(
            scope,
            palette.hatchShadowColor,
            126f,
            288f,
            k3_2.b(marginOffset, marginOffset),
            p3_2.a(marginAdjustedSize, marginAdjustedSize),
            0f,
            O0.h_2(padding * 1 / 3f, 0f, 0, 0, null, 30),
            0,
            832
        )

        // Draw Tick lines
        val radius = diameter / 2f
        val tickWidth = scope.h0(ProgressDimensions.strokeWidth)

        // Draws tickCount - 1 ticks and skips both ends; a tickCount of 0 or 1 draws none, so the
        // division below never runs with zero.
        for (i in 1 until tickCount) {
            // Steps 288/tickCount degrees from -36, so tickCount 8 puts ticks at -72, -108 and on
            // to -288.
            val angleRad = Math.toRadians(-36.0 - i.toDouble() * (288f / tickCount))
            // Each tick runs from padding/6 to padding/2 inside radius, so for padding 30 it spans
            // 5 to 15.
            val outerRadius = radius - padding / 6
            val outer = k3_2.b(
                sin(angleRad).toFloat() * outerRadius + L0.c_2.d(p3_2.c(scope.f())),
                outerRadius * cos(angleRad).toFloat() + L0.c_2.e(p3_2.c(scope.f()))
            )
            val innerRadius = radius - padding / 2f
            val inner = k3_2.b(
                sin(angleRad).toFloat() * innerRadius + L0.c_2.d(p3_2.c(scope.f())),
                innerRadius * cos(angleRad).toFloat() + L0.c_2.e(p3_2.c(scope.f()))
            )
            O0.d_2.y(scope, palette.unitsColor, outer, inner, tickWidth, 0, null, 496)
        }
    }
}
