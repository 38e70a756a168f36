package app.zensania;

import app.action3.SuspendHandler;
import app.collect.FlowUtils;
import app.pipeline3.NetworkClient;
import app.settings.ConsentState;
import kotlin.coroutines.Continuation;
import place.ItemQuery;

/**
 * Stores the consent state, then waits for the cache's first value.
 */
public final class ConsentStateCollector implements SuspendHandler {
    public final ItemQuery query;

    public ConsentStateCollector(ItemQuery query) {
        this.query = query;
    }

    @Override
    public Object handle(Object state, Continuation continuation) {
        var value = (ConsentState) state;
        ((NetworkClient) query).store.update(value);
        var flow = FlowUtils.awaitFirst(((NetworkClient) query).cache, continuation);
        return flow;
    }
}
