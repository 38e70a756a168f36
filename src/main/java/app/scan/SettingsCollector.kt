package app.scan

import app.climate4.EffectCollector2
import app.genx.mapping.MappingFlowCollector
import kotlinx.coroutines.CoroutineScope

internal class SettingsCollector(
    private val owner: PairingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the source flow completes, forwarding each value through the mapping
        // collector.
        owner.repository.source.flow.collect(MappingFlowCollector(EffectCollector2(owner, 5), 0))
    }
}
