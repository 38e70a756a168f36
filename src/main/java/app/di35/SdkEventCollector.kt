package app.di35

import app.collect.FlowUtils

/**
 * Loads the SDK event flow and collects it into a [ChargeSdkEmitter].
 */
class SdkEventCollector(private val owner: DataLoader) {
    suspend operator fun invoke() {
        val events = owner.sdkEventHandler.execute(Unit)
        val flow = FlowUtils.adapt(events)
        // Each collector passes its own index to ChargeSdkEmitter, and this one passes 0.
        flow.collect(ChargeSdkEmitter(owner, 0))
    }
}
