/*
 * A suspend function object usable as a coroutine block; the scope it receives is not used.
 */
package app.poi

import app.featureflags.model.FeatureFlag
import kotlinx.coroutines.CoroutineScope

// Reads the maps redesign feature flag.
internal class MapsRedesignFlagJob(
    private val label: PoiDetailsMapper,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The flag comes back untyped, so the caller awaiting it casts it to Boolean.
        return label.featureFlags.isEnabled(FeatureFlag.MapsRedesign2)
    }
}
