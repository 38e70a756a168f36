/*
 * A SuspendHandler holding an ObstacleArea and a ViewModelHost. Its handle method ignores both of
 * its arguments and returns whatever ValidationCollectorSteps.formFlow builds from this handler
 * and the host.
 */
package app.booking3;

import app.action3.SuspendHandler;
import app.services2.TestDriveFormLoader;
import app.services2.TripDataSource;
import app.di23.ModuleInitializer;
import app.collect.ChainedFlow;
import kotlin.coroutines.Continuation;

public final class ValidationCollector implements SuspendHandler {
    public final ObstacleArea state;
    public final ViewModelHost validator;

    public ValidationCollector(ObstacleArea obstacleArea, ViewModelHost viewModelHost) {
        this.state = obstacleArea;
        this.validator = viewModelHost;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        // The host must also be a TripDataSource, or this cast throws ClassCastException.
        TripDataSource tripDataSource = (TripDataSource) this.validator;
        return ValidationCollectorSteps.formFlow(this, tripDataSource);
    }
}
