package app.notification2

import app.action3.SuspendHandler
import app.channel.ChannelPipeline
import app.notifications.TokenFetcher
import app.state11.UiEventCollector
import app.settings.actions.AccountStore
import app.userprofile.LoadProfileAction

internal class MeldeNorLoader internal constructor(
    val source: ListRepository,
    val paymentOption: AccountStore,
    val loadProfile: LoadProfileAction
) : SuspendHandler<Unit, Unit> {
    /**
     * Works through the pipeline's token requests (fetch, or delete on sign-out) with the token
     * fetcher, which answers on the pipeline's outbox.
     * Suspends until the responses flow completes or the calling coroutine is cancelled.
     */
    override suspend fun handle(event: Unit) {
        (source as ChannelPipeline).inbox.collect(UiEventCollector(TokenFetcher(source), 3))
    }

    /** The name its Java continuation resumes. */
    suspend fun load() = handle(Unit)
}
