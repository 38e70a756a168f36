package app.screens2

import app.measure.DistanceAccuracy
import app.measure.UnitsType
import java.math.RoundingMode

/**
 * The static form the statistics cards call, `formatDistance(distance, units, accuracy,
 * rounding)`: the distance as its (value, unit) parts, which they list next to the other values'
 * (value, unit) pairs and read `.second` of for the unit label; [Double.formatDistance] joins the
 * same parts into one string.
 */
fun formatDistance(
    distance: Double,
    unitsType: UnitsType,
    distanceAccuracy: DistanceAccuracy,
    roundingMode: RoundingMode,
): Pair<String, String> = formatDistanceParts(distance, unitsType, distanceAccuracy, roundingMode)
