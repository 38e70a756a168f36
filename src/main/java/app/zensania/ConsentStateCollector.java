package app.zensania;

import app.action3.SuspendHandler;
import app.collect.FlowUtils;
import app.pipeline3.NetworkClient;
import app.multicharge.session.ChargingSessionRequest;
import kotlin.coroutines.Continuation;
import place.ItemQuery;

/**
 * Stores the consent state, then waits for the cache's first value.
 * The state is a ChargingSessionRequest, stored by emitting it on NetworkClient's input channel;
 * the cache is its output channel, whose first value is the request's result.
 */
public final class ConsentStateCollector implements SuspendHandler {
    public final ItemQuery query;

    public ConsentStateCollector(ItemQuery query) {
        this.query = query;
    }

    @Override
    public Object handle(Object state, Continuation continuation) {
        var value = (ChargingSessionRequest) state;
        ((NetworkClient) query).inputChannel.tryEmit(value);
        var flow = FlowUtils.awaitFirst(((NetworkClient) query).outputChannel, continuation);
        return flow;
    }
}
