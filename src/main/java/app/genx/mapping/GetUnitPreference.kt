/*
 * Reads the stored units setting from the first emitted preferences. It falls back to Metric when
 * the repository flow completes without emitting.
 */
package app.genx.mapping

import app.action3.SuspendHandler
import app.measure.UnitsType
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import place.ItemRepository

class GetUnitPreference(
    private val repository: ItemRepository
) : SuspendHandler<Unit, UnitsType> {
    override suspend fun handle(input: Unit): UnitsType {
        return getUnitOrDefault()
    }

    suspend fun getUnitOrDefault(): UnitsType {
        return repository.commission
            .map { it.unitsType }
            .firstOrNull()
            ?: UnitsType.Metric
    }
}
