/*
 * Holds a start and an end point, printed as "(start, end)".
 */
package trajectory

import geometry.Point2

data class PointPair(
    val start: Point2,
    val end: Point2
) {
    override fun toString() = "($start, $end)"
}
