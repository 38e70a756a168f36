package callbacks

import app.measure.UnitsType
import app.settings6.ThemeType
import app.settings6.UserPreferences
import cz.prinenix.api.bff.v1.UserPreferencesDto

/**
 * Maps the user's preferences as the backend returns them to the app's model: the wire values that
 * UpdateUserPreferencesCoroutine sends, read back. A missing or unknown value keeps the default.
 */
object InCoroutine : (Any?) -> Any? {
    override fun invoke(body: Any?): Any? {
        val dto = body as UserPreferencesDto
        return UserPreferences(
            themeType = when (dto.theme) {
                "LIGHT" -> ThemeType.Light
                "DARK" -> ThemeType.Dark
                else -> UserPreferences.DEFAULT.themeType
            },
            unitsType = when (dto.unitId) {
                "METRIC" -> UnitsType.Metric
                "IMPERIAL_UK" -> UnitsType.ImperialUk
                "IMPERIAL_US" -> UnitsType.ImperialUs
                else -> UserPreferences.DEFAULT.unitsType
            },
            automaticWakeUp = dto.automaticWakeUp ?: UserPreferences.DEFAULT.automaticWakeUp,
        )
    }
}
