/*
 * Holds engine power in kilowatts; engine type and capacity in liters may be absent.
 */
package app.vehicle7

data class EngineEntity(
    val powerInKW: Int,
    val type: String?,
    val capacityInLiters: Float?,
)
