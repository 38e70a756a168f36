/*
 * Opens VIN entry for enrollment. invoke first marks the AnnotationRepository's enrollmentStart
 * with EnrollmentStart.INSTANCE. It then navigates the ReaderContext, cast to Navigator, to
 * ActionKind.EnrollmentVinInput and returns Unit.
 */
package app.vehicle5;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.annotation.AnnotationRepository;

import app.enrollment.EnrollmentStart;

import app.flags3.Navigator;

import kotlin.Unit;

public final class OpenEnrollmentVinInputAction implements Producer {
    public final AnnotationRepository state;
    public final ReaderContext viewModel;

    public OpenEnrollmentVinInputAction(AnnotationRepository state, ReaderContext viewModel) {
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // This is assigned before navigate runs, so the start marker is already set when the
        // navigation call happens.
        this.state.enrollmentStart = EnrollmentStart.INSTANCE;
        ((Navigator) this.viewModel).navigate(ActionKind.EnrollmentVinInput);
        return Unit.INSTANCE;
    }
}
