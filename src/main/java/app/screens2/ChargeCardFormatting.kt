package app.screens2

import app.measure.Percentage
import app.measure.UnitsType

/**
 * The distance formatting as the charge card's view model (app.charging4.ChargeLimitViewModel2) calls it by the
 * release build's facade name: a distance in meters as one text in the user's units ("312 km").
 */
object DistanceFormatting {
    fun formatDistance(meters: Double, unitsType: UnitsType): String = meters.formatDistance(unitsType)
}

/** The percentage formatting under the release build's facade name (80 gives "80%"). */
object PercentageFormatting {
    fun formatPercentage(percentage: Percentage): String = app.screens2.formatPercentage(percentage)
}
