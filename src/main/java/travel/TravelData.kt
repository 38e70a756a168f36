package travel

import app.measure.Distance
import kotlin.time.Duration

/**
 * Distance and driving time to a place; either may be unknown.
 */
data class TravelData(
    val distance: Distance?,
    val time: Duration?
)
