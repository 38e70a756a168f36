/*
 * Holds theme, unit system and automatic wake-up settings. DEFAULT uses the automatic theme,
 * metric units and wake-up enabled.
 */
package app.settings6

import app.measure.UnitsType

data class UserPreferences(
    val themeType: ThemeType,
    val unitsType: UnitsType,
    val automaticWakeUp: Boolean,
) {
    companion object {
        val DEFAULT = UserPreferences(
            themeType = ThemeType.Automatic,
            unitsType = UnitsType.Metric,
            automaticWakeUp = true,
        )
    }
}
