package app.gauge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The gauge's fixed colour tokens (the climate gauge: its units' background and text, heating and cooling); they do not
 * follow the theme's semantic palette.
 */
enum class ColorToken(private val argb: Long) {
    UnitsBackground(0xFFE6E6E6),
    UnitsPrimary(0xFF6E6E6E),
    ClimateHeating(0xFFE8623A),
    ClimateCooling(0xFF3C8CE6);

    @Composable
    fun color(): Color = Color(argb)
}
