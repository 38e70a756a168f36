/*
 * Sends the given preferences to the remote user API. Units and theme become the upper-case string
 * codes that the DTO carries, and automaticWakeUp is passed through as it is.
 */
package place

import app.settings6.ThemeType
import app.settings6.UserPreferences
import app.measure.UnitsType
import cz.prinenix.api.bff.v1.UserPreferencesDto

class UpdateUserPreferencesCoroutine(
    private val api: ItemQuery,
    private val preferences: UserPreferences
) {
    suspend operator fun invoke() = api.userApi.get().updateUserPreferences(UserPreferencesDto(
        unitId = when (preferences.unitsType) {
            UnitsType.Metric -> "METRIC"
            UnitsType.ImperialUk -> "IMPERIAL_UK"
            UnitsType.ImperialUs -> "IMPERIAL_US"
        },
        theme = when (preferences.themeType) {
            ThemeType.Automatic -> "AUTOMATIC"
            ThemeType.Light -> "LIGHT"
            ThemeType.Dark -> "DARK"
        },
        automaticWakeUp = preferences.automaticWakeUp,
    ))
}
