/*
 * Draws two gauges with the same geometry. The first shows the left value in highlightColor, and
 * the second, mirrored, shows the right value in shadowColor. A dot in startColor at the top
 * follows.
 */
package app.battery

import app.dashboard2.CombinedState
import app.ui.drawGauge
import app.screens2.k3_2
import app.screens2.p3_2

class DualArcCanvasDrawer(
    val startColor: Long,
    val endColor: Long,
    val trackColor: Long,
    val ringColor: Long,
    val gaugeState: CombinedState,
    val highlightColor: Long,
    val shadowColor: Long
) : Function1<O0.d_2, Unit> {

    override fun invoke(scope: O0.d_2) {
        val size = L0.f_2.d(scope.f())
        val gaugePadding = scope.h0(GaugeDimensions.gaugePadding)

        // ── base pass ──
        drawGauge(
            scope,
            size,
            gaugePadding,
            startColor,
            endColor,
            trackColor,
            ringColor,
            false,
            ArcSegmentDrawer(gaugeState, size, highlightColor, 0)
        )

        // ── mirrored pass: flipped horizontally around the center ──
        val drawContext = scope.k0()
        val previousSize = drawContext.s()
        drawContext.n().e()
        val transform = drawContext.d as Px.c_2
        // The -1, 1 factors negate x only, so the second drawGauge call comes out as a mirror
        // image of the first.
        transform.L(p3_2.c((transform.e as G4.d_2).s()), -1f, 1f)
        drawGauge(
            scope,
            size,
            scope.h0(GaugeDimensions.gaugePadding),
            startColor,
            endColor,
            trackColor,
            ringColor,
            false,
            ArcSegmentDrawer(gaugeState, size, shadowColor, 1)
        )
        drawContext.n().t()
        // Runs after the mirrored drawGauge and hands back previousSize, read before the
        // transform, so the dot below comes after this reset.
        drawContext.B(previousSize)

        // ── dot at the top center ──
        val dotRadius = scope.h0(GaugeDimensions.dotRadius)
        // The dot's x comes from scope.s0() and its y is 0, the top edge.
        val dotCenter = k3_2.b(L0.c_2.d(scope.s0()), 0f)
        O0.d_2.J(scope, startColor, dotRadius, dotCenter, null, 120)
    }
}
