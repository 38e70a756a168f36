/*
 * The private kind field picks one of two draw actions. Kind 0 builds a rounded-rectangle path
 * around the draw scope's center and paints s_2.b at alpha outside it. Kind 1 only hands alpha to
 * u on a J_2. The no-argument constructor always gives kind 0 with alpha 0.6f, and the
 * one-argument constructor always gives kind 1.
 */
package app.scanner.compose

import M0.H_2
import M0.J_2
import M0.s_2
import O0.d_2 as DrawScope
import app.screens2.i3_2
import app.screens2.n3_2

/**
 * Kind 0 dims everything outside the rounded scan frame; kind 1 sets the alpha of a graphics layer.
 */
class FrameDrawLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val alpha: Float
) : Function1<Any?, Unit> {

    constructor() : this(0, 0.6f)

    constructor(alpha: Float) : this(1, alpha)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val drawScope: DrawScope = p1 as DrawScope
                val center: Long = drawScope.s0()
                val path: M0.h_2 = H_2.h()
                // FrameSize / 2 gives 108.0f, which goes through h0 before it reaches n3_2.b
                // together with the center.
                val rect: L0.d_2 = n3_2.b(
                    center,
                    drawScope.h0(FrameSize / 2),
                )
                val cornerPx: Float = drawScope.h0(StrokeWidth)
                val radius: Long = i3_2.a(cornerPx, cornerPx)
                val cornerRadius: Long = i3_2.a(L0.a_2.b(radius), L0.a_2.c(radius))
                // All four corners get the same radius, built from StrokeWidth (8.0f before h0)
                // for both axes.
                val roundRect: L0.e_2 = L0.e_2(
                    rect.a,
                    rect.b,
                    rect.c,
                    rect.d,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                )
                path.b(roundRect)
                val drawContext: G4.d_2 = drawScope.k0()
                val size: Long = drawContext.s()
                drawContext.n().e()
                // clip op 0 cuts the frame out, so the dimmed fill leaves it clear
                ((drawContext.d as Px.c_2).e as G4.d_2).n().c(path, 0)
                DrawScope.v(drawScope, s_2.b, 0L, 0L, this.alpha, null, null, 118)
                drawContext.n().t()
                drawContext.B(size)
            }

            else -> {
                (p1 as J_2).u(this.alpha)
            }
        }
    }
}
