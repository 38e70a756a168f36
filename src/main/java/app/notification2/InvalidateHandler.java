/*
 * Suspend handler that ignores its request and asks the owning ListRepository's pipeline to
 * invalidate by emitting InvalidateToken into its inbox. It then returns Unit without suspending.
 */
package app.notification2;

import kotlin.Unit;

import app.action3.SuspendHandler;
import app.channel.ChannelPipeline;
import app.channel.PipelineEvent;

import kotlin.coroutines.Continuation;

public final class InvalidateHandler implements SuspendHandler {
    public final ListRepository owner;

    /**
     * The repository must actually be a ChannelPipeline, because handle casts it to reach the
     * inbox.
     */
    public InvalidateHandler(ListRepository listRepository) {
        this.owner = listRepository;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        ((ChannelPipeline) owner).inbox.tryEmit(PipelineEvent.InvalidateToken);
        return Unit.INSTANCE;
    }
}
