package app.ui9

import geometry.Point2
import kotlin.math.sqrt
import util.minus

/**
 * Plane vector helpers of the parking scene's lines and arcs (FlagProvider, the certificate
 * screens' arc), over util's vector operations. Both callers' names are kept: [subtract] = [minus],
 * [sumOfProducts] = [dot], [fromAngle] = [fromPolar].
 */
object VectorUtil {
    /** The unit vector of [v]; null for a zero-length vector, which has no direction. */
    @JvmStatic
    fun normalize(v: Point2): Point2? {
        val length = sqrt(v.x * v.x + v.y * v.y)
        return if (length == 0.0) null else Point2(v.x / length, v.y / length)
    }

    /** [a] minus [b]. */
    @JvmStatic
    fun minus(a: Point2, b: Point2): Point2 = a - b

    /** [a] minus [b]. */
    @JvmStatic
    fun subtract(a: Point2, b: Point2): Point2 = a - b

    /** a1 * b1 + a2 * b2. */
    @JvmStatic
    fun dot(a1: Double, b1: Double, a2: Double, b2: Double): Double = a1 * b1 + a2 * b2

    /** a1 * b1 + a2 * b2. */
    @JvmStatic
    fun sumOfProducts(a1: Double, b1: Double, a2: Double, b2: Double): Double = dot(a1, b1, a2, b2)

    /** The vector of [length] pointing at [angle] (radians, counter-clockwise from the x axis). */
    @JvmStatic
    fun fromPolar(angle: Double, length: Double): Point2 = util.fromPolar(angle, length)

    /** The vector of [length] pointing at [angle] (radians), as [fromPolar]. */
    @JvmStatic
    fun fromAngle(angle: Double, length: Double): Point2 = util.fromPolar(angle, length)
}
