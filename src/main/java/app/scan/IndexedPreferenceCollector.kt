/*
 * Runs as a coroutine block that saves UnitsType.entries[index] through the owner's state5; an
 * index outside entries throws.
 */
package app.scan

import app.measure.UnitsType
import kotlinx.coroutines.CoroutineScope

internal class IndexedPreferenceCollector(
    private val owner: PairingViewModel,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.state5.saveTemperatureUnit(UnitsType.entries[index])
    }
}
