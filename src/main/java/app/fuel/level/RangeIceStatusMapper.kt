/*
 * Converts the vehicle status API's driving range DTO into the RangeIceStatus model. The car type
 * is derived from the parsed engine types, and the kilometre ranges are turned into Distance
 * values in metres. A missing primary engine becomes an Unknown placeholder with null values, so
 * primaryEngine is never null.
 */
package app.fuel.level

import app.measure.Distance
import vehicle.fuel.CarType
import vehicle.fuel.EngineRange
import vehicle.fuel.EngineType
import vehicle.fuel.RangeIceStatus
import cz.prinenix.api.bff_vehicle_status.v2.VehicleDrivingRangeStatusDto

object RangeIceStatusMapper {

    val toModelFunction: (VehicleDrivingRangeStatusDto) -> RangeIceStatus = { vehicleDrivingRange ->
        val primaryEngineType = (
            vehicleDrivingRange.primaryEngineRange?.engineType
        ).parseEngineType()
        val carType = when (primaryEngineType) {
            EngineType.Diesel -> CarType.Diesel
            // Only a gasoline primary looks at the secondary engine: Gasoline plus Electric gives
            // Hybrid, and any other or missing secondary stays Gasoline.
            EngineType.Gasoline -> {
                val secondaryEngineType = (
                    vehicleDrivingRange.secondaryEngineRange?.engineType
                ).parseEngineType()
                when (secondaryEngineType) {
                    EngineType.Electric -> CarType.Hybrid
                    else -> CarType.Gasoline
                }
            }
            // Any other primary type, such as Electric or Unknown, gives Unspecified.
            EngineType.Cng -> CarType.Cng
            else -> CarType.Unspecified
        }
        RangeIceStatus(
            carType = carType,
            adBlueRange = vehicleDrivingRange.adBlueRange?.let {
                // A range of 412 km becomes Distance(412000.0); when toRoundedInt gives null,
                // adBlueRange stays null.
                it.toRoundedInt()?.let { km ->
                    Distance(km * 1000.0)
                }
            },
            primaryEngine = vehicleDrivingRange.primaryEngineRange?.let { it.toFuelState() }
                ?: EngineRange(
                    engineType = EngineType.Unknown,
                    currentSoCInPct = null,
                    currentFuelLevelPct = null,
                    remainingRange = null,
                ),
            secondaryEngine = vehicleDrivingRange.secondaryEngineRange?.toFuelState(),
            totalRange = vehicleDrivingRange.totalRangeInKm?.let {
                // Total range follows the same rule of kilometres to metres, with null kept as
                // null.
                it.toRoundedInt()?.let { km ->
                    Distance(km * 1000.0)
                }
            },
            carCapturedTimestamp = vehicleDrivingRange.carCapturedTimestamp,
        )
    }
}
