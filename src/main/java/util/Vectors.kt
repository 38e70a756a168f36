package util

import geometry.Point2
import kotlin.math.cos
import kotlin.math.sin

/** Sum of two vectors. */
operator fun Point2.plus(other: Point2): Point2 = Point2(x + other.x, y + other.y)

/** Difference of two vectors. */
operator fun Point2.minus(other: Point2): Point2 = Point2(x - other.x, y - other.y)

/** The vector scaled by factor. */
operator fun Point2.times(factor: Double): Point2 = Point2(x * factor, y * factor)

/** The vector of the given length pointing at angle (radians, counter-clockwise from the x axis). */
fun fromPolar(angle: Double, length: Double): Point2 = Point2(cos(angle) * length, sin(angle) * length)

/** The points as "Vector2D(x, y)" joined by ", "; empty for no points. */
fun formatPoints(points: List<Point2>): String = points.joinToString(", ") { "Vector2D$it" }
