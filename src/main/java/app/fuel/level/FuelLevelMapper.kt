/*
 * Turns vehicle-status engine range data into the domain EngineRange. It parses the engine type
 * text and rounds the decimal percentages and range to whole numbers.
 */
package app.fuel.level

import app.measure.Distance
import cz.prinenix.api.bff_vehicle_status.v2.EngineRangeDto
import java.math.BigDecimal
import java.math.RoundingMode
import vehicle.fuel.EngineRange
import vehicle.fuel.EngineType

/**
 * Remaining range is rounded in kilometres before scaling, so 12.4 km becomes 12 and then 12000.0
 * metres.
 */
fun EngineRangeDto.toFuelState(): EngineRange {
    val engineType = this.engineType.parseEngineType()
    val fuelPct = currentFuelLevelInPercent?.toRoundedInt()
    val socPct = currentSoCInPercent?.toRoundedInt()
    // Remaining range arrives in kilometres, Distance holds metres
    val range = remainingRangeInKm?.let { it.toRoundedInt()?.let { km -> Distance(km * 1000.0) } }

    return EngineRange(
        engineType = engineType,
        currentSoCInPct = socPct,
        currentFuelLevelPct = fuelPct,
        remainingRange = range,
    )
}

/**
 * Matching is exact and case-sensitive; null or any other text gives Unknown.
 */
fun String?.parseEngineType(): EngineType = when (this) {
    "electric" -> EngineType.Electric
    "diesel" -> EngineType.Diesel
    "gasoline" -> EngineType.Gasoline
    "cng" -> EngineType.Cng
    else -> EngineType.Unknown
}

/**
 * Half-up rounding turns 12.5 into 13; intValueExact throws ArithmeticException when the result
 * lies outside the Int range.
 */
fun BigDecimal.toRoundedInt(): Int? = setScale(0, RoundingMode.HALF_UP)?.intValueExact()
