package app.screens2

import app.measure.DistanceAccuracy
import app.measure.UnitsType
import java.math.RoundingMode

// The distance and speed forms for callers that hold the units setting as it is stored, null while the
// user has chosen none: metric then, as everywhere in the app.

/** [formatDistance]'s (value, unit) parts in the chosen units, metric while none is chosen. */
fun formatDistance(
    distance: Double,
    unitsType: UnitsType?,
    distanceAccuracy: DistanceAccuracy,
    roundingMode: RoundingMode,
): Pair<String, String> = formatDistanceParts(distance, unitsType ?: UnitsType.Metric, distanceAccuracy, roundingMode)

/** A km/h speed's (value, unit) parts in the chosen units, metric while none is chosen. */
fun formatSpeed(speed: Double, unitsType: UnitsType?): Pair<String, String> =
    speedValueWithUnit(speed, unitsType ?: UnitsType.Metric)

/** Metres in km or miles ([convertDistance]), metric while none is chosen. */
fun convertDistance(meters: Double, unitsType: UnitsType?, roundingMode: RoundingMode): Double =
    convertDistance(meters, unitsType ?: UnitsType.Metric, roundingMode)
