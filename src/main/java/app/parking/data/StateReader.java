/*
 * Returns the StateHolder's ready flag boxed as a Boolean, reading back the flag that
 * EnableReadyFlag sets to true.
 */
package app.parking.data;

import app.action3.Producer;
import parking.api.StateHolder;

public final class StateReader implements Producer {
    public final StateHolder state;

    public StateReader(StateHolder stateHolder) {
        this.state = stateHolder;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.state.ready);
    }
}
