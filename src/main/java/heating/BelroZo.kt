/*
 * Holds a BelroZo request: climate mode, duration, optional start mode and temperature.
 */
package heating

import app.measure.ClimateStatus
import kotlin.time.Duration

data class BelroZo(
    val generation: ClimateMode,
    val duration: Duration,
    val startMode: BelroZoStartMode?,
    val targetTemperature: ClimateStatus?
)
