/*
 * Groups a car's range readings, one or two engines, and a capture time, and derives AdBlue range
 * flags.
 */
package vehicle.fuel

import app.measure.Distance
import java.time.OffsetDateTime

data class RangeIceStatus(
    val carType: CarType,
    val adBlueRange: Distance?,
    val primaryEngine: EngineRange,
    val secondaryEngine: EngineRange?,
    val totalRange: Distance?,
    val carCapturedTimestamp: OffsetDateTime?,
) {
    /**
     * Dividing meters by 1000 compares in kilometres: the range is low below 2400 and critical
     * below 1, and a null range sets neither flag.
     */
    val isLowRange = adBlueRange != null && adBlueRange.meters / 1000 < 2400
    val isCriticalRange = adBlueRange != null && adBlueRange.meters / 1000 < 1
}
