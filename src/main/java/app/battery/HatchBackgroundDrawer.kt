/*
 * Draws progress over the dial track as a 5-degree start mark followed by a round-capped arc that
 * begins where the mark ends. The arc's length grows with the animated value, which is counted in
 * segments of 288 / segmentCount degrees.
 */
package app.battery

import app.screens2.p3_2

class HatchBackgroundDrawer(
    val visible: Boolean,
    val animatedValue: V.e_2,
    val radius: Float,
    val strokeWidth: Float,
    val palette: GaugeColors,
    val segmentCount: Int
) : Function1<O0.d_2, Unit> {

    override fun invoke(scope: O0.d_2) {
        if (!visible) return

        val hatchColor = palette.progressColor
        val value = (animatedValue.e() as Number).toFloat()

        // Nothing is drawn for a value of 0 or less, or for one above segmentCount.
        if (value > 0f) {
            val count = segmentCount.toFloat()
            if (value <= count) {
                val totalSweep = 288f
                val arcGap = totalSweep / count
                val arcSize = p3_2.a(radius, radius)
                val startAngle = 126f
                val side = 5f // sweep of the start mark and of the gap after it

                // Start mark, or the whole sweep when the value is at its maximum
                O0.d_2.z0(
                    scope,
                    hatchColor,
                    startAngle,
                    if (value == count) totalSweep else side,
                    0L,
                    arcSize,
                    0f,
                    O0.h_2(strokeWidth, 0f, 0, 0, null, 26),
                    0,
                    848
                )

                // Progress arc after the gap, with round caps
                val hatchStart = startAngle + side
                // With segmentCount 8 and value 4, each segment is 36 degrees and the arc runs
                // from 131 for 134; at value 8 the start mark covers the whole 288.
                val hatchSweep = (arcGap * value) - (2 * side)

                O0.d_2.z0(
                    scope,
                    hatchColor,
                    hatchStart,
                    hatchSweep,
                    0L,
                    p3_2.a(radius, radius),
                    0f,
                    O0.h_2(strokeWidth, 0f, 1, 0, null, 26),
                    0,
                    848
                )
            }
        }
    }
}
