/*
 * Starts VIN enrollment. It stores SharedInstance.INSTANCE in the annotation repository's
 * sharedInstance field, then navigates to EnrollmentVinInput through the vehicle repository viewed
 * as a Navigator, and returns Unit.
 */
package app.onboarding2;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.annotation.AnnotationRepository;
import app.common2.SharedInstance;
import app.flags3.Navigator;
import kotlin.Unit;

public final class VinEnrollmentAction implements Producer {
    public final AnnotationRepository flowState;
    public final VehicleRepository vehicleRepository;

    public VinEnrollmentAction(AnnotationRepository flowState,
                               VehicleRepository vehicleRepository) {
        this.flowState = flowState;
        this.vehicleRepository = vehicleRepository;
    }

    @Override
    public Object invoke() {
        // Assigned before navigating, so the shared value is already in place when navigate runs.
        flowState.sharedInstance = SharedInstance.INSTANCE;
        Navigator navigator = (Navigator) vehicleRepository;
        navigator.navigate(ActionKind.EnrollmentVinInput);
        return Unit.INSTANCE;
    }
}
