/*
 * Draws for a draw-behind lambda. Variant 0 draws a horizontal line at y equal to half of
 * h0(strokeWidth), and variant 1 a vertical line at that x. Any other variant passes color and
 * strokeWidth to M0.s_2.b and hands the result to v.
 */
package app.animation2

import app.screens2.k3_2

class SizeModifier(
    private val color: Long,
    private val variant: Int,
    private val strokeWidth: Float
) : (O0.d_2) -> Unit {

    /**
     * This two-argument constructor fixes variant 2, so it always takes the else branch.
     */
    constructor(color: Long, strokeWidth: Float) : this(color, 2, strokeWidth)

    override fun invoke(drawBehind: O0.d_2) {
        when (variant) {
            0 -> {
                // Horizontal line, inset by half the stroke width
                val strokePx = drawBehind.h0(strokeWidth)
                val halfStroke = drawBehind.h0(strokeWidth) / 2
                val start = k3_2.b(0.0f, halfStroke)
                // For example, if h0(strokeWidth) is 4, both endpoints sit at y = 2 and the stroke
                // is 4 wide, so its upper edge touches y = 0.
                val end = k3_2.b(L0.f_2.e(drawBehind.f()), drawBehind.h0(strokeWidth) / 2)
                drawBehind.y(color, start, end, strokePx)
            }
            1 -> {
                // Vertical line, inset by half the stroke width
                val strokePx = drawBehind.h0(strokeWidth)
                val halfStroke = drawBehind.h0(strokeWidth) / 2
                val start = k3_2.b(halfStroke, 0.0f)
                // Mirror of variant 0 with the axes swapped: x stays at half the stroke, while the
                // end y comes from L0.f_2.c.
                val end = k3_2.b(drawBehind.h0(strokeWidth) / 2, L0.f_2.c(drawBehind.f()))
                drawBehind.y(color, start, end, strokePx)
            }
            else -> drawBehind.v(M0.s_2.b(this.color, this.strokeWidth))
        }
    }

}
