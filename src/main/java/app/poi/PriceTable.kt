/*
 * Groups optional eligibility and maximum stay with per-day parking schedules.
 */
package app.poi

data class PriceTable(
    val eligibility: PriceTableEligibility?,
    val maxStay: String?,
    val parkingDays: List<ParkingDay>
)
