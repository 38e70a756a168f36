/*
 * Holds the nullable specification details stored with an ordered vehicle; each unit is given only
 * by the field's name.
 */
package app.commission.query

data class OrderedVehicleSpecificationEntity(
    val model: String?,
    val trimLevel: String?,
    val engine: String?,
    val exteriorColor: String?,
    val interiorColor: String?,
    val batteryCapacityInKWh: Int?,
    val maxPerformance: Int?,
    val wltpRangeInM: Int?,
    val consumptionInLitPer100km: Double?,
    val consumptionInkWhPer100km: Double?,
    val consumptionInKgPer100km: Double?,
)
