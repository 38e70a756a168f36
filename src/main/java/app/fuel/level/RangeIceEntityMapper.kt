package app.fuel.level

import app.measure.Distance
import vehicle.fuel.CarType
import vehicle.fuel.EngineRange
import vehicle.fuel.EngineType
import vehicle.fuel.RangeIceStatus

// The range_ice row <-> the model. Ranges are stored as whole metres (a fraction is dropped), types by their names;
// a stored name that matches no constant reads as Unspecified / Unknown.

/** The stored row as the model. */
fun RangeIceStatusEntity.toModel(): RangeIceStatus = RangeIceStatus(
    carType = CarType.entries.find { it.name == carType } ?: CarType.Unspecified,
    adBlueRange = adBlueRange?.let { Distance(it.toDouble()) },
    primaryEngine = primaryEngine.toModel(),
    secondaryEngine = secondaryEngine?.toModel(),
    totalRange = totalRange?.let { Distance(it.toDouble()) },
    carCapturedTimestamp = carCapturedTimestamp,
)

/** The model as the row stored for [vin]. */
fun RangeIceStatus.toEntity(vin: String): RangeIceStatusEntity = RangeIceStatusEntity(
    vin = vin,
    carType = carType.name,
    adBlueRange = adBlueRange?.meters?.toInt(),
    totalRange = totalRange?.meters?.toInt(),
    primaryEngine = primaryEngine.toEntity(),
    secondaryEngine = secondaryEngine?.toEntity(),
    carCapturedTimestamp = carCapturedTimestamp,
)

private fun EngineRangeEntity.toModel(): EngineRange = EngineRange(
    engineType = EngineType.entries.find { it.name == engineType } ?: EngineType.Unknown,
    currentSoCInPct = currentSoCInPct,
    currentFuelLevelPct = currentFuelLevelPct,
    remainingRange = remainingRange?.let { Distance(it.toDouble()) },
)

private fun EngineRange.toEntity(): EngineRangeEntity = EngineRangeEntity(
    engineType = engineType.name,
    currentSoCInPct = currentSoCInPct,
    currentFuelLevelPct = currentFuelLevelPct,
    remainingRange = remainingRange?.meters?.toInt(),
)
