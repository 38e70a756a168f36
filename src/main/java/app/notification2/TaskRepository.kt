package app.notification2

import app.action3.SuspendHandler
import app.channel.ChannelPipeline
import kotlinx.coroutines.flow.first

internal class TaskRepository internal constructor(
    private val source: ListRepository
) : SuspendHandler<Unit, String?> {
    /**
     * first() throws if the token flow completes without ever emitting.
     */
    override suspend fun handle(event: Unit): String? = fetchToken()

    // Subscribes to the token responses and waits for the first one
    suspend fun fetchToken(): String? = (source as ChannelPipeline).requestToken().first()
}
