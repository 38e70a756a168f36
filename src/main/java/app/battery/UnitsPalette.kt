@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.battery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme2.LocalSemanticColors

/**
 * Colours of the gauges: the units and their track follow the theme's text and surface colours;
 * the charging levels and the climate modes have fixed signal colours. Java reads the packed
 * colour with [getColor].
 */
enum class UnitsPalette(private val signal: Long) {
    UnitsPrimary(0L),
    UnitsBackground(0L),
    ChargingPrimary(0xFF3AB54AL),
    ChargingLowPrimary(0xFFF5A623L),
    ChargingZeroPrimary(0xFFE2231AL),
    ChargingStripPulse(0xFF9BE3A5L),
    ClimateHeating(0xFFF26B1DL),
    ClimateCooling(0xFF2F8FE8L),
    ClimateRunning(0xFF3AB54AL);

    @Composable
    fun color(): Color = Color(getColor(currentComposer).toULong())

    @Composable
    fun get(): Color = color()

    fun getColor(composer: Composer): Long = when (this) {
        UnitsPrimary -> composer.consume(LocalSemanticColors).onSurface.value.toLong()
        UnitsBackground -> composer.consume(LocalSemanticColors).surfaceVariant.value.toLong()
        else -> Color(signal).value.toLong()
    }
}
