/*
 * SubscriptionSource backed by a mutable state flow that starts at null. stateChannel exposes it
 * read-only and reflects every value written to state.
 */
package app.store;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.zensania.SubscriptionSource;

public final class StoreState implements SubscriptionSource {
    public final MutableStateFlow state = FlowUtils.createState(null);
    public final StateFlow stateChannel = FlowKt.asStateFlow(state);
}
