package geometry

/**
 * A point or vector in the plane (metres in the parking scene), printed as "(x, y)".
 */
data class Point2(val x: Double, val y: Double) {
    override fun toString(): String = "($x, $y)"
}
