/*
 * Saves the given preferences locally as the row with id 1. The DAO inserts with REPLACE, so any
 * earlier row with that id is overwritten.
 */
package place

import app.settings6.UserPreferences

class InsertUserPreferencesCoroutine(
    private val repo: ItemRepository,
    private val item: UserPreferences,
) {
    suspend operator fun invoke (
    ) = repo.dao.get().insert(UserPreferencesEntity(
        id = 1,
        themeType = item.themeType,
        unitsType = item.unitsType,
        automaticWakeUp = item.automaticWakeUp,
    ))
}
