/*
 * Holds one engine's type, charge, fuel level and remaining range as columns of a stored row.
 */
package app.fuel.level

data class EngineRangeEntity(
    val engineType: String,
    val currentSoCInPct: Int?,
    val currentFuelLevelPct: Int?,
    val remainingRange: Int?,
)
