/*
 * One gauge: optional progress percentage, status, icon text and energy type.
 */
package app.dashboard2

data class RangeGaugeData(
    val progressPercentage: Int?,
    val status: CommissionSpec,
    val iconText: String,
    val iconType: EnergyType
)
