package lines

import geometry.Point2
import kotlin.math.atan2

/**
 * The directed line from one point through another.
 */
class DirectedLine(val from: Point2, val to: Point2) {
    /** The direction of the line in radians, counter-clockwise from the x axis. */
    fun angle(): Double = atan2(to.y - from.y, to.x - from.x)
}

/** The line from [from] through [to], or null when both points are equal (no direction). */
fun lineOf(from: Point2, to: Point2): DirectedLine? = if (from == to) null else DirectedLine(from, to)
