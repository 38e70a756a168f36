/*
 * Holds one vehicle's last known air-conditioning status as a single Room row keyed by vin; timer
 * rows reference this vin.
 */
package app.airconditioning

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * Embedded classes become prefixed columns, e.g. targetTemperature.value is stored as
 * temperature_value; a nullable embedded object reads back as null when all its columns are null.
 */
@Entity(tableName = "air_conditioning_status")
data class AirConditioningStatusEntity(
    @PrimaryKey val vin: String,
    val state: String,
    val windowHeatingEnabled: Boolean?,
    @ColumnInfo val targetTemperatureAt: OffsetDateTime?,
    val airConditioningWithoutExternalPower: Boolean?,
    val airConditioningAtUnlock: Boolean?,
    val steeringWheelPosition: String,
    val heaterSource: String,
    val chargerConnectionState: String?,
    val errors: String,
    @ColumnInfo(name = "car_captured_timestamp")
    val carCapturedTimestamp: OffsetDateTime?,
    @Embedded(prefix = "temperature_")
    val targetTemperature: TemperatureEntity?,
    @Embedded(prefix = "windowHeating_")
    val windowHeating: WindowHeatingEntity,
    @Embedded(prefix = "seatHeating_")
    val seatHeating: SeatHeatingEntity,
    @Embedded(prefix = "runningRequest_")
    val airConditioningRunningRequest: RunningRequestEntity?,
)
