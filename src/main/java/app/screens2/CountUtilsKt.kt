/*
 * Helpers for stepping an integer toward a bound and for counting waypoints by kind. A waypoint is
 * special when its type equals RoutePointKind or DefaultRoutePointType. It is regular when its
 * type is neither of those and also not a Start. The list checks count one of these groups and
 * compare the count with a threshold.
 */
package app.screens2

import app.route2.DefaultRoutePointType
import app.route2.RoutePointKind
import app.route2.Start
import app.route2.Waypoint

/**
 * Returns the last value reached by stepping from this toward to without passing it. Example:
 * this=2, to=10, step=3 gives endMod 1, startMod 2, difference -1→2, result 8 (2, 5, 8). A zero
 * step throws.
 */
public inline fun Int.roundToStep(to: Int, step: Int): Int {
    if (step > 0) {
        // When the start is already at or beyond the bound, the bound itself is returned.
        if (this >= to) return to
        val endRemainder = to % step
        val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
        val startRemainder = this % step
        // Kotlin's % keeps the sign of the dividend, so each remainder is shifted into 0 until
        // step before it is used.
        val difference = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
        return to - (if (difference < 0) difference + step else difference)
    } else {
        // Only step == 0 reaches this check, because negative steps fall through to the descending
        // case.
        if (step >= 0) throw IllegalArgumentException("Step is zero.")
        if (this <= to) return to
        val negatedStep = -step
        val startRemainder = this % negatedStep
        val startMod = if (startRemainder < 0) startRemainder + negatedStep else startRemainder
        val endRemainder = to % negatedStep
        val difference = (startMod - (if (endRemainder < 0) endRemainder + negatedStep else endRemainder)) % negatedStep
        // Example: this=10, to=2, step=-3 gives startMod 1, endMod 2, difference -1→2, result 4
        // (10, 7, 4).
        return to + (if (difference < 0) difference + negatedStep else difference)
    }
}

val Waypoint.isSpecialKind: Boolean
    get() {
        val pointType = type
        return pointType == RoutePointKind || pointType == DefaultRoutePointType
    }

val Waypoint.isRegularKind: Boolean
    get() {
        val pointType = type
        // Not simply the negation of isSpecialKind, because Start waypoints are excluded as well.
        return pointType != RoutePointKind && pointType != DefaultRoutePointType && pointType !is Start
    }

/**
 * Strictly greater: with two special waypoints, maxValue=2 gives false.
 */
public inline fun List<Waypoint>.countExceeds(maxValue: Int): Boolean {
    var count = 0
    for (element in this) {
        if (element.isSpecialKind) {
            count++
            if (count < 0) {
                // The count can only go negative after Int.MAX_VALUE matches.
                throw ArithmeticException("Count overflow has happened.")
            }
        }
    }
    return count > maxValue
}

public fun ArrayList<Waypoint>.countAtLeast(minValue: Int): Boolean {
    var count = 0
    for (element in this) {
        if (element.isSpecialKind) {
            count++
            if (count < 0) {
                throw ArithmeticException("Count overflow has happened.")
            }
        }
    }
    return count >= minValue
}

/**
 * Walks the whole list rather than stopping at the third match.
 */
public val List<Waypoint>.hasAtLeastThree: Boolean
    inline get() {
        var count = 0
        for (element in this) {
            if (element.isRegularKind) {
                count++
                if (count < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                }
            }
        }
        return count >= 3
    }
