/*
 * Holds three shared flows, each created with the same arguments, plus a read-only view of the
 * inbox; RequestTokenLambda pushes PipelineEvent.RequestToken into the inbox with tryEmit.
 */
package app.channel;

import app.collect.FlowUtils;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import app.notification2.ListRepository;

public final class ChannelPipeline implements ListRepository {

    public final MutableSharedFlow inbox = FlowUtils.createSharedFlow(0, 1, null, 5);

    public final SharedFlow inboxView;

    public final MutableSharedFlow outbox = FlowUtils.createSharedFlow(0, 1, null, 5);

    public final MutableSharedFlow signals = FlowUtils.createSharedFlow(0, 1, null, 5);

    public ChannelPipeline() {
        MutableSharedFlow sharedFlow = this.inbox;
        // The view lets callers collect from the inbox without the emit methods of the mutable
        // flow.
        this.inboxView = FlowKt.asSharedFlow(sharedFlow);
    }
}
