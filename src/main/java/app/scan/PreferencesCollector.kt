package app.scan

import app.action3.FlowHelper
import app.climate4.EffectCollector2
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block run in a coroutine scope; the scope argument itself is never used here.
 */
internal class PreferencesCollector(
    private val owner: VehicleScanViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java hands it to runAction with a trailing completion argument, which is not needed here.
    constructor(owner: VehicleScanViewModel, completion: Continuation<*>?) : this(owner)

    override suspend operator fun invoke(scope: CoroutineScope) {
        (FlowHelper.asFlow(owner.repository) as Flow<*>).collect(EffectCollector2(owner, 4))
    }
}
