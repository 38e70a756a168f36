/*
 * Holds a charging limit and its step range, with the limit preformatted as percentage text.
 */
package app.climate3

import app.measure.Percentage
import app.screens2.formatPercentage
import app.state5.Listener
import app.steps.IntRangeStep

internal data class ChargingLimitState(
    val chargingLimit: Int,
    val limitRange: IntRangeStep,
) : Listener {
    /**
     * A body property, so equals and hashCode ignore it, while each copy formats it again.
     */
    val chargingLimitText = formatPercentage(Percentage(chargingLimit))

    override fun toString(): String = "State(chargingLimit=$chargingLimit, limitRange=$limitRange)"
}
