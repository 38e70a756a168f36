/*
 * Forward step into the enrollment flow. handleResult first clears the repository's pending result
 * and pending value. It then asks the controller, which must also be a Navigator or the cast
 * throws, to navigate to EnrollmentFlow.
 */
package app.enrollment;

import aircon.BraveLinState;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.ForwardEvent;
import app.flags3.Navigator;
import app.vehicle.ui2.Destination;
import app.model.ErrorCallbackTask;
import app.annotation.AnnotationRepository;
import app.screens2.NavigationMappers;
import kotlin.Unit;

public final class EnrollmentFlowAction implements Producer {
    public final BraveLinState controller;
    public final AnnotationRepository result;

    public EnrollmentFlowAction(BraveLinState braveLinState, AnnotationRepository annotationRepository) {
        this.controller = braveLinState;
        this.result = annotationRepository;
    }

    public final void handleResult(ErrorCallbackTask errorCallbackTask) {
        AnnotationRepository annotationRepository = this.result;
        // Both pending fields are nulled before navigate runs, so they are already empty by the
        // time the navigation starts.
        annotationRepository.pendingResult = null;
        annotationRepository.pendingValue = null;
        Destination annotation = annotationRepository.annotation;
        Navigator navigator = (Navigator) this.controller;
        // A null annotation skips asRoute and passes a null route. The other ForwardEvent
        // arguments are fixed for every call.
        navigator.navigate(new ForwardEvent(ActionKind.EnrollmentFlow, true, annotation != null ? NavigationMappers.asRoute(annotation) : null, false, null, false, 56));
    }

    /**
     * Calls handleResult (which reads no argument) and returns Unit.
     */
    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        handleResult(null);
        return unit;
    }
}
