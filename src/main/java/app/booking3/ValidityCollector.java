/*
 * A SuspendHandler that ignores both of its arguments and delegates to
 * EnrollmentScreenKt.withMutexLock.
 */
package app.booking3;

import app.action3.SuspendHandler;
import app.services2.TripStore;
import app.vehicle.backup.ReceiverStateAccessor;
import kotlin.coroutines.Continuation;

import app.screens2.EnrollmentScreenKt;

public final class ValidityCollector implements SuspendHandler {
    public final ObstacleArea state;
    public final ValidationCollector validityCollector;

    public ValidityCollector(ObstacleArea obstacleArea, ValidationCollector validationCollector) {
        this.state = obstacleArea;
        this.validityCollector = validationCollector;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        TripStore tripStore = (TripStore) this.state;
        // The state must be a TripStore, because both the flowCollector and the mutex are read
        // from it. Alongside those two it passes an accessor for the state's isDataValid() and a
        // FormFetchLambda tied to this handler. The call's result is returned unchanged.
        return EnrollmentScreenKt.withMutexLock(tripStore.flowCollector, tripStore.mutex, new ReceiverStateAccessor(0, 15, ObstacleArea.class, this.state, "isDataValid", "isDataValid()Z"), new FormFetchLambda(this, null));
    }
}
