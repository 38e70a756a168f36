/*
 * Range card state with two gauges sharing one title and text; enabled, not loading by default.
 */
package app.dashboard2


data class Combined(
    val title: String,
    val text: String,
    val leftGaugeData: RangeGaugeData,
    val rightGaugeData: RangeGaugeData,
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false
) : RangeCardState()
