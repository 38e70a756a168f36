/*
 * Sets the shared StateHolder's ready flag to true each time it is invoked and returns Unit;
 * StateReader reads the same flag back.
 */
package app.parking.data;

import app.action3.Producer;
import kotlin.Unit;
import parking.api.StateHolder;

public final class EnableReadyFlag implements Producer {
    public final StateHolder state;

    public EnableReadyFlag(StateHolder stateHolder) {
        this.state = stateHolder;
    }

    @Override
    public final Object invoke() {
        this.state.ready = true;
        return Unit.INSTANCE;
    }
}
