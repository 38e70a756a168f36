/*
 * Replaces the units setting in the stored preferences and then pushes the whole preferences
 * object remotely.
 */
package app.genx.mapping

import app.action3.SuspendHandler
import app.measure.UnitsType
import kotlinx.coroutines.flow.first
import place.ItemRepository

class SaveTemperatureUnit(
    private val repository: ItemRepository,
    private val updatePreferences: UpdatePreferences
) : SuspendHandler<UnitsType, Unit> {
    override suspend fun handle(input: UnitsType) {
        saveTemperatureUnit(input)
    }

    suspend fun saveTemperatureUnit(unit: UnitsType) {
        val preferences = repository.commission.first()
        repository.saveUserPreferences(
            preferences = preferences.copy(unitsType = unit)
        )

        // This call must come after the save, because UpdatePreferences re-reads the repository
        // and would otherwise send the old units.
        updatePreferences.updatePreferences()
    }
}
