/*
 * Runs as a coroutine block that applies ThemeType.entries[index] through the owner's state4; the
 * scope is unused, and an out-of-range index throws.
 */
package app.scan

import app.settings6.ThemeType as ThemeTypeAlias
import kotlinx.coroutines.CoroutineScope

internal class IndexedSettingCollector(
    private val owner: VehicleScanViewModel,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.state4.applyMode(ThemeTypeAlias.entries[index])
    }
}
