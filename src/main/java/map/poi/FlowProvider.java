/*
 * On each invoke, returns the handler field of the held CoordinatorHolder, which must be a
 * ChannelCoordinator for the cast to succeed.
 */
package map.poi;

import app.action3.Producer;
import app.pairing.ChannelCoordinator;

public final class FlowProvider implements Producer {
    public final CoordinatorHolder holder;

    public FlowProvider(CoordinatorHolder coordinatorHolder) {
        this.holder = coordinatorHolder;
    }

    @Override
    public final Object invoke() {
        return ((ChannelCoordinator) holder).handler;
    }
}
