/*
 * Draws the needle dial: a cap pass in capColor only when showCap and showTip are both set, a pass
 * in tipColor, and a base ring from BaseGaugeDrawer swept by the value. It then computes the
 * needle tip, stores it in angleState, and reads it back for a blurred shadow and the knob, so
 * that write must come first.
 */
package app.battery

import android.graphics.BlurMaskFilter
import app.screens2.k3_2
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class NeedleDrawer(
    val needleWidth: Float,
    val showCap: Boolean,
    val showTip: Boolean,
    val capColor: Long,
    val capStroke: O0.h_2,
    val tipColor: Long,
    val tipStroke: O0.h_2,
    val arcStroke: Float,
    val arcStyle: O0.h_2,
    val arcColorStart: Long,
    val arcColorEnd: Long,
    val shadowColor: Long,
    val angleState: u0.W_2,
    val needleColor: Long,
    val needleLength: Float,
    val pivotColor: Long,
    val valueState: u0.W_2
) : Function1<O0.d_2, Unit> {

    override fun invoke(scope: O0.d_2) {
        val value = ((valueState.value as V.e_2).e() as Number).toFloat()
        val halfWidth = needleWidth / 2
        // radius sits halfWidth inside outerRadius, so a measured size of 200 with needleWidth 20
        // gives 90 against 100.
        val radius = L0.f_2.d(scope.f()) / 2f - halfWidth
        val outerRadius = L0.f_2.d(scope.f()) / 2f

        if (showCap && showTip) {
            O0.d_2.J(scope, capColor, outerRadius, 0L, capStroke, 108)
        }

        // Arguments map by position: showTip to showBase, needleWidth to size, arcStroke to
        // secondaryValue, value to primaryValue, and arcColorStart, arcColorEnd and shadowColor to
        // the track, primary and secondary colors.
        val backgroundDrawer = BaseGaugeDrawer(
            showTip,
            needleWidth,
            radius,
            arcStroke,
            value,
            arcStyle,
            arcColorStart,
            arcColorEnd,
            shadowColor
        )

        O0.d_2.J(scope, tipColor, radius, 0L, tipStroke, 108)

        backgroundDrawer.invoke(scope)

        // Position of the needle tip on the dial
        val animatedAngle = valueState.value as V.e_2
        val offset = L0.f_2.d(scope.f()) / 2f - halfWidth
        val dialCenter = scope.s0()
        val needleAngle = (animatedAngle.e() as Number).toFloat()
        // The value is used as an angle in degrees shifted by -90, so at 0 the offset is (0,
        // -offset) and at 90 it is (offset, 0).
        val needleTip = L0.c_2.g(
            dialCenter,
            k3_2.b(
                cos((needleAngle - 90f) * PI / 180.0).toFloat() * offset,
                offset * sin(((animatedAngle.e() as Number).toFloat() - 90f) * PI / 180.0).toFloat()
            )
        )

        angleState.value = L0.c_2(needleTip)

        // Blurred shadow below the knob
        val canvas = scope.k0().n()
        val blurRadius = 8f
        val paint = M0.H_2.g()
        val frameworkPaint = paint.a
        if (!w1.e_2.a(blurRadius, 0f)) {
            frameworkPaint.maskFilter = BlurMaskFilter(
                scope.h0(blurRadius),
                BlurMaskFilter.Blur.NORMAL
            )
        }
        frameworkPaint.color = M0.H_2.A(needleColor)

        // The shadow sits at the stored tip shifted by (0, 8), with needleLength as its size
        // argument.
        val shadowCenter = L0.c_2.g((angleState.value as L0.c_2).a, k3_2.b(0f, 8f))
        canvas.k(needleLength, shadowCenter, paint)

        // Draw knob at the needle tip
        O0.d_2.J(scope, pivotColor, needleLength, (angleState.value as L0.c_2).a, null, 120)
    }
}
