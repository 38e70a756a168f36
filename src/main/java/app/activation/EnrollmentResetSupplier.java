/*
 * Resets an in-progress enrollment. It clears the two pending fields of the shared
 * AnnotationRepository, then navigates the view model to the enrollment flow; invoke runs this
 * with Unit.
 */
package app.activation;

import app.action3.Producer;

import app.flags3.Navigator;

import app.analytics3.ForwardEvent;

import app.analytics3.ActionKind;


import app.annotation.AnnotationRepository;

import kotlin.Unit;

public final class EnrollmentResetSupplier implements Producer {
    public final ErrorCallbackTask viewModel;
    public final AnnotationRepository state;
    public EnrollmentResetSupplier(ErrorCallbackTask errorCallbackTask, AnnotationRepository annotationRepository) {
        this.viewModel = errorCallbackTask;
        this.state = annotationRepository;
    }
    public final void resetEnrollment(Unit sessionState) {
        AnnotationRepository repository = this.state;
        // For a null argument, the first getClass call throws NullPointerException before any
        // repository field is touched.
        sessionState.getClass();
        // Both pending fields are cleared before navigating, so the enrollment flow is entered
        // without a leftover result or value.
        repository.pendingResult = null;
        sessionState.getClass();
        repository.pendingValue = null;
        Navigator navigator = (Navigator) this.viewModel;
        navigator.getClass();
        ActionKind route = ActionKind.EnrollmentFlow;
        sessionState.getClass();
        // Navigation goes through the view model's Navigator side, so a view model that is not a
        // Navigator fails at the cast, after the fields are already cleared.
        navigator.navigate(new ForwardEvent(route, true, null, false, null, false, 56));
    }
    @Override
    public final Object invoke() {
        // The no-argument call resets with Unit, the only value the reset takes (Om.SessionState = kotlin.Unit).
        resetEnrollment(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
