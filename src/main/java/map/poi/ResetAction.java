/*
 * On invoke, clears the coordinator's state by writing null into the _state MutableStateFlow of
 * the held ChannelCoordinator, then returns Unit.
 */
package map.poi;

import kotlin.Unit;

import app.action3.Producer;
import app.pairing.ChannelCoordinator;

public final class ResetAction implements Producer {
    public final CoordinatorHolder holder;

    public ResetAction(CoordinatorHolder coordinatorHolder) {
        this.holder = coordinatorHolder;
    }

    @Override
    public final Object invoke() {
        ((ChannelCoordinator) holder)._state.setValue(null);
        return Unit.INSTANCE;
    }
}
