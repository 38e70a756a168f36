package app.enrollment;

import app.action3.Producer;
import app.mapping.VinInput;
import app.state.EnrollmentStateStore;
import Eu.S0_2;
import kotlin.Unit;

public final class ShowResultAction implements Producer {
    public final EnrollmentStateHolder stateHolder;

    public ShowResultAction(EnrollmentStateHolder enrollmentStateHolder) {
        this.stateHolder = enrollmentStateHolder;
    }

    /**
     * Writes the VIN input into the store's flow through l, with null as the first argument.
     */
    public final void handleInput(VinInput vinInput) {
        EnrollmentStateStore store = (EnrollmentStateStore) this.stateHolder;
        S0_2 flow = store.flow;
        flow.l(null, vinInput);
    }

    @Override
    public final Object invoke() {
        // Passes Unit on to handleInput and returns that same Unit.
        Object unit = Unit.INSTANCE;
        handleInput((VinInput) unit);
        return unit;
    }
}
