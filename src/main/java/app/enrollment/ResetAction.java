/*
 * Producer that clears the enrollment state by setting the store's MutableStateFlow to null.
 * Collectors see null unless the value was already null. The holder must be an
 * EnrollmentStateStore.
 */
package app.enrollment;

import app.action3.Producer;
import app.state.EnrollmentStateStore;
import kotlin.Unit;

public final class ResetAction implements Producer {
    public final EnrollmentStateHolder stateHolder;

    public ResetAction(EnrollmentStateHolder enrollmentStateHolder) {
        this.stateHolder = enrollmentStateHolder;
    }

    @Override
    public final Object invoke() {
        ((EnrollmentStateStore) this.stateHolder).flow.setValue(null);
        return Unit.INSTANCE;
    }
}
