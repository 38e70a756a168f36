package app.notification2

import app.action3.SuspendHandler
import app.channel.ChannelPipeline
import app.collect.CommandProcessor
import app.userprofile.LoadProfileAction

internal class MeldeNorLoader internal constructor(
    val source: AppSettings,
    val paymentOption: PaymentOption,
    val loadProfile: LoadProfileAction
) : SuspendHandler<Unit, Unit> {
    /**
     * Suspends until the responses flow completes or the calling coroutine is cancelled.
     */
    override suspend fun handle(event: Unit) {
        (source as ChannelPipeline).responses.collect(CommandProcessor(this, 28))
    }
}
