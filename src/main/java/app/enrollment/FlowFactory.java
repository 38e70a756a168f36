/*
 * Produces a SwitchedFlow over the MutableStateFlow of the enrollment state store. A new wrapper
 * is built on each invoke, and a holder that is not an EnrollmentStateStore makes the cast throw.
 */
package app.enrollment;

import app.action3.Producer;
import app.poi.SwitchedFlow;
import app.state.EnrollmentStateStore;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowFactory implements Producer {
    public final EnrollmentStateHolder stateHolder;

    public FlowFactory(EnrollmentStateHolder enrollmentStateHolder) {
        this.stateHolder = enrollmentStateHolder;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow flow = ((EnrollmentStateStore) this.stateHolder).flow;
        return new SwitchedFlow(flow, 13);
    }
}
