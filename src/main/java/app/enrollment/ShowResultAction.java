/*
 * Pushes a VinInput into the enrollment state. handleInput casts the holder to
 * EnrollmentStateStore and sets the value of its MutableStateFlow, which is where collectors of
 * that flow receive it.
 */
package app.enrollment;

import app.action3.Producer;
import app.mapping.VinInput;
import app.state.EnrollmentStateStore;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class ShowResultAction implements Producer {
    public final EnrollmentStateHolder stateHolder;

    public ShowResultAction(EnrollmentStateHolder enrollmentStateHolder) {
        this.stateHolder = enrollmentStateHolder;
    }

    public final void handleInput(VinInput vinInput) {
        EnrollmentStateStore store = (EnrollmentStateStore) this.stateHolder;
        MutableStateFlow flow = store.flow;
        // A StateFlow ignores a value equal to its current one, so setting the same input twice
        // notifies collectors only once.
        flow.setValue(vinInput);
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        handleInput((VinInput) unit);
        return unit;
    }
}
