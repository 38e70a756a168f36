/*
 * Draws the four corner marks by calling drawRoundedCorner once unrotated, then three more times,
 * each rotated about drawScope.s0() through J on drawContext.d. Each rotated pass reads
 * drawContext.s() first. It then draws between n().e() and n().t() and hands that size back to B.
 */
package app.scanner.compose

import O0.d_2 as DrawScope

/**
 * Draws the four corner marks of the scan frame: one mark, then the same mark
 * rotated about the center by 90, 180 and 270 degrees.
 */
class CornerArcDrawLambda(
    @JvmField val color: Long,
    @JvmField val radius: Float
) : Function1<Any?, Unit> {

    /**
     * p1 must be the draw scope. radius and StrokeWidth both go through h0, so with ScanFrame's
     * values each mark starts from 20.0f and 8.0f before conversion.
     */
    override fun invoke(p1: Any?) {
        val drawScope: DrawScope = p1 as DrawScope
        var lengthPx: Float = drawScope.h0(this.radius)
        var cornerPx: Float = drawScope.h0(StrokeWidth)
        drawRoundedCorner(drawScope, lengthPx, cornerPx, this.color)
        var center: Long = drawScope.s0()
        var drawContext: G4.d_2 = drawScope.k0()
        var size: Long = drawContext.s()
        // The three rotated passes repeat the same steps and differ only in the angle, so a change
        // to one pass belongs in all three.
        drawContext.n().e()
        (drawContext.d as Px.c_2).J(center, 90.0f)
        val rotatedLengthPx: Float = drawScope.h0(this.radius)
        cornerPx = drawScope.h0(StrokeWidth)
        drawRoundedCorner(drawScope, rotatedLengthPx, cornerPx, this.color)
        drawContext.n().t()
        drawContext.B(size)
        center = drawScope.s0()
        drawContext = drawScope.k0()
        size = drawContext.s()
        drawContext.n().e()
        (drawContext.d as Px.c_2).J(center, 180.0f)
        lengthPx = drawScope.h0(this.radius)
        cornerPx = drawScope.h0(StrokeWidth)
        drawRoundedCorner(drawScope, lengthPx, cornerPx, this.color)
        drawContext.n().t()
        drawContext.B(size)
        center = drawScope.s0()
        drawContext = drawScope.k0()
        size = drawContext.s()
        drawContext.n().e()
        (drawContext.d as Px.c_2).J(center, 270.0f)
        lengthPx = drawScope.h0(this.radius)
        cornerPx = drawScope.h0(StrokeWidth)
        drawRoundedCorner(drawScope, lengthPx, cornerPx, this.color)
        drawContext.n().t()
        drawContext.B(size)
    }
}
