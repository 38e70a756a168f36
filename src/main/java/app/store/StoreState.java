package app.store;

import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.collect.ReadOnlyStateFlow;
import app.zensania.SubscriptionSource;

public final class StoreState implements SubscriptionSource {
    /**
     * Starts as null, so readers must handle the state before any value is set.
     */
    public final MutableStateFlow state = FlowUtils.createState(null);
    /**
     * Exposes the same state read-only, so outside code cannot write it.
     */
    public final ReadOnlyStateFlow stateChannel = new ReadOnlyStateFlow(state);
}
