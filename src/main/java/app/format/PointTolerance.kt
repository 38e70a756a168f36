package app.format

import geometry.Point2
import kotlin.math.abs

/** True when both coordinates differ from [other]'s by less than [tolerance]. */
fun Point2.isWithin(other: Point2, tolerance: Double): Boolean =
    abs(x - other.x) < tolerance && abs(y - other.y) < tolerance
