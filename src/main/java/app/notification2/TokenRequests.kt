package app.notification2

import app.channel.ChannelPipeline
import app.channel.PipelineEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * The push tokens that answer a token request: on collection, a [PipelineEvent.RequestToken] goes
 * into the pipeline's inbox, and the tokens come back through its outbox.
 */
@Suppress("UNCHECKED_CAST")
fun ListRepository.requestToken(): Flow<String?> {
    val pipeline = this as ChannelPipeline
    return (pipeline.outbox as Flow<String?>).onStart { pipeline.inbox.tryEmit(PipelineEvent.RequestToken) }
}
