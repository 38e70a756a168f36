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
    ClimateRunning(0xFF3AB54AL),
    // The same green under the name the slider gauge (BatteryGaugeKt2) reads it by.
    ChargingPrimary2(0xFF3AB54AL),
    ChargingSecondary(0xFF9BE3A5L),
    UnitsSecondary(0L),
    ChargingBackground(0L),
    ThumbEnabled(0L),
    ThumbDisabled(0L),
    Blur(0L);

    @Composable
    fun color(): Color = Color(getColor(currentComposer).toULong())

    @Composable
    fun get(): Color = color()

    /** The packed colour, under the name BatteryGaugeKt reads it by. */
    fun resolve(composer: Composer): Long = getColor(composer)

    fun getColor(composer: Composer): Long = when (this) {
        UnitsPrimary -> composer.consume(LocalSemanticColors).onSurface.value.toLong()
        UnitsBackground -> composer.consume(LocalSemanticColors).surfaceVariant.value.toLong()
        UnitsSecondary -> composer.consume(LocalSemanticColors).onSurfaceVariant.value.toLong()
        ChargingBackground -> composer.consume(LocalSemanticColors).surfaceVariant.value.toLong()
        ThumbEnabled -> composer.consume(LocalSemanticColors).surface.value.toLong()
        ThumbDisabled -> composer.consume(LocalSemanticColors).outline.value.toLong()
        // The thumb's soft shadow: the theme's shadow colour at a quarter strength.
        Blur -> composer.consume(LocalSemanticColors).shadow.copy(alpha = 0.25f).value.toLong()
        else -> Color(signal).value.toLong()
    }
}
