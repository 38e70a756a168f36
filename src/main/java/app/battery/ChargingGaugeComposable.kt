package app.battery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The battery card's charging strip: [level] percent charged, the charge limit [maxValue] (none:
 * 100); the strip pulses while [isCharging]. Drawn by [ChargingGaugeKt.drawChargingGauge].
 */
@Composable
fun ChargingGauge(level: Int, maxValue: Int?, isCharging: Boolean, modifier: Modifier) {
    ChargingGaugeKt.drawChargingGauge(level, maxValue, isCharging, modifier, currentComposer, 0)
}
