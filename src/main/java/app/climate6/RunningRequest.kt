/*
 * Names a running climatisation request with its optional target temperature.
 */
package app.climate6

import app.measure.ClimateStatus

data class RunningRequest(
    val value: String,
    val targetTemperature: ClimateStatus?
)
