package map

import androidx.compose.runtime.Composer
import common.RuntimeHelpers
import androidx.compose.ui.Modifier
import app.battery.ChargingGaugeKt

/**
 * The restart lambda of the charging gauge: redraws it with the captured arguments (the same as
 * [DispatchFunction]'s kind 1, which can take its place once that file compiles).
 */
class ChargingGaugeUpdate(
    private val percent: Int,
    private val activeStep: Int?,
    private val isDraining: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) {
        // Bit 0 is forced on, so the rerun compares the arguments again.
        ChargingGaugeKt.drawChargingGauge(percent, activeStep, isDraining, modifier, composer, RuntimeHelpers.updateChangedFlags(changed or 1))
    }
}
