package app.scan

import app.action3.FlowHelper
import app.climate4.EffectCollector2
import app.collect.Flow
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block run in a coroutine scope; the scope argument itself is never used here.
 */
internal class PreferencesCollector(
    private val owner: VehicleScanViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        (FlowHelper.asFlow(owner.preferencesRepository) as Flow<*>).collect(EffectCollector2(owner, 4))
    }
}
