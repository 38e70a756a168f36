package place

import app.measure.UnitsType
import app.settings6.UserPreferences
import java.util.function.Supplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The user's preferences (theme, units, automatic wake-up), kept in the one row of the preferences
 * table: [commission] follows the stored row (the defaults while none is stored) and
 * [saveUserPreferences] replaces it.
 */
class ItemRepository(val dao: Supplier<UserPreferencesDao>) {

    val commission: Flow<UserPreferences> =
        flow { ObserveUserPreferencesCoroutine(this@ItemRepository).invoke(this) }.map { entity ->
            entity?.let {
                UserPreferences(it.themeType, it.unitsType, it.automaticWakeUp ?: UserPreferences.DEFAULT.automaticWakeUp)
            } ?: UserPreferences.DEFAULT
        }

    /** The units the user chose (the stored row's, else the defaults'). */
    suspend fun getUnitsType(): UnitsType = commission.map { it.unitsType }.firstOrNull() ?: UserPreferences.DEFAULT.unitsType

    suspend fun saveUserPreferences(preferences: UserPreferences) {
        InsertUserPreferencesCoroutine(this, preferences).invoke()
    }
}
