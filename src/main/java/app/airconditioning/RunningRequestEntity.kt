/*
 * Its nested temperature lands in columns such as runningRequest_target_value in the status table.
 */
package app.airconditioning

import androidx.room.Embedded

data class RunningRequestEntity(
    val value: String,
    @Embedded(prefix = "target_")
    val targetTemperature: TemperatureEntity?,
)
