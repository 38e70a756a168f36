/*
 * The branch sets the direction. With 0, the input goes through B4_2.i with the space's min and
 * max and then through the unclamped to-linear curve. Any other value reverses that order.
 */
package color.space

import app.ui9.B4_2

class ColorSpaceConverter(private val colorSpace: RgbColorSpace, private val branch: Int) : (Any) -> Any {
    override operator fun invoke(p1: Any): Any {
        return when (branch) {
            0 -> {
                val x = (p1 as Number).toDouble()
                colorSpace.toLinearUnclamped.evaluate(B4_2.i(x, colorSpace.min, colorSpace.max))
            }
            else -> {
                val x = (p1 as Number).toDouble()
                B4_2.i(colorSpace.fromLinearUnclamped.evaluate(x), colorSpace.min, colorSpace.max)
            }
        }
    }
}
