/*
 * Builds the point (size/2, size/2) and a square of side 2 × radius, then makes three passes over
 * it: a striped track, a ring in primaryColor swept by primaryValue, and one in trackColor swept
 * by secondaryValue. Each later pass paints over the earlier ones.
 */
package app.battery

import app.screens2.k3_2
import app.screens2.p3_2

class BaseGaugeDrawer(
    val showBase: Boolean,
    val size: Float,
    val radius: Float,
    val secondaryValue: Float,
    val primaryValue: Float,
    val stroke: O0.h_2,
    val trackColor: Long,
    val primaryColor: Long,
    val secondaryColor: Long
) : Function1<O0.d_2, Unit> {

    override fun invoke(scope: O0.d_2) {
        // With showBase false nothing is drawn at all, not even the track.
        if (!showBase) return

        val two = 2f
        val half = size / two
        val center = k3_2.b(half, half)
        val diameter = radius * two
        val arcSize = p3_2.a(diameter, diameter)

        // Striped brush: two hard color stops, repeated every two stripe widths
        val stripeWidth = scope.h0(two)
        val period = two * stripeWidth
        // stop is stripeWidth / (2 × stripeWidth), so 0.5 for any nonzero width; with both stops
        // at 0.5 the two colors switch with no blend between them.
        val stop = stripeWidth / period
        val colorStops = arrayOf(
            Pair(stop, M0.s_2(M0.s_2.i)),
            Pair(stop, M0.s_2(secondaryColor))
        )
        val colors = ArrayList<M0.s_2>(2)
        for (colorStop in colorStops) {
            colors.add(colorStop.second)
        }
        val stops = ArrayList<Float>(2)
        for (colorStop in colorStops) {
            stops.add(colorStop.first)
        }
        val brush = M0.z_2(colors, stops, k3_2.b(0f, 0f), k3_2.b(period, 0f), 1)

        // Background Track Ring
        scope.C0(brush, -72f, center, arcSize, 1f, stroke, null, 3)

        // Primary Value Ring
        O0.d_2.z0(scope, primaryColor, -90f, primaryValue, center, arcSize, 0f, stroke, 0, 832)

        // Secondary Value Ring
        O0.d_2.z0(scope, trackColor, -90f, secondaryValue, center, arcSize, 0f, stroke, 0, 832)
    }
}
