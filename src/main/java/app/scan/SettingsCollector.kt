package app.scan

import app.climate4.EffectCollector2
import app.genx.mapping.MappingFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class SettingsCollector(
    private val owner: PairingViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java hands it to runAction with a trailing completion argument, which is not needed here.
    constructor(owner: PairingViewModel, completion: Continuation<*>?) : this(owner)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the source flow completes, forwarding each value through the mapping
        // collector.
        owner.repository.invoke().collect(MappingFlowCollector(EffectCollector2(owner, 5), 0))
    }
}
