/*
 * Acts as a flow builder body: it clears the holder of the provider's config, cast to
 * ChannelFactory, then re-emits everything from the provider's source.
 */
package app.ui.launch

import kotlinx.coroutines.flow.emitAll
import app.action3.FlowHelper
import app.notification.ChannelFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionCollector(private val launchSequenceProvider: LaunchSequenceProvider) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val provider = launchSequenceProvider.config as ChannelFactory
        // The reset runs before emitAll, so it finishes before any value reaches the collector.
        provider.holder.set(null)
        collector.emitAll(FlowHelper.toFlow(launchSequenceProvider.source) as Flow<*>)
    }
}
