/*
 * Range card state with one gauge, optional warning text and adblue low/critical flags.
 */
package app.dashboard2


data class Single(
    val title: String = "",
    val text: String = "",
    val gaugeData: RangeGaugeData = RangeGaugeData(null, CommissionSpec.Normal, "", EnergyType.Fuel),
    val warningText: String? = null,
    val isAdblueLow: Boolean = false,
    val isAdblueCritical: Boolean = false,
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false
) : RangeCardState()
