package app.notification2

import app.channel.ChannelPipeline
import app.channel.PipelineEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription

/**
 * The push tokens that answer a token request: once the collector listens to the pipeline's outbox, a
 * [PipelineEvent.RequestToken] goes into its inbox, and the tokens come back through the outbox.
 */
@Suppress("UNCHECKED_CAST")
fun ListRepository.requestToken(): Flow<String?> {
    val pipeline = this as ChannelPipeline
    return (pipeline.outbox as SharedFlow<String?>).onSubscription { pipeline.inbox.tryEmit(PipelineEvent.RequestToken) }
}
