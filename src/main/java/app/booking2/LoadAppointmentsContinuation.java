/*
 * Continuation object for AppointmentViewModel.loadAppointments. On resumption invokeSuspend
 * stores the resumed value, sets the sign bit of stateFlags, and calls loadAppointments again with
 * the fixed view model and itself.
 */
package app.booking2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAppointmentsContinuation extends ContinuationImpl {
    /**
     * Writable slot separate from the final viewModel field.
     */
    public AppointmentViewModel currentViewModel;
    public Object result;
    public int stateFlags;
    public final AppointmentViewModel viewModel;

    public LoadAppointmentsContinuation(AppointmentViewModel appointmentViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = appointmentViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return AppointmentViewModel.loadAppointments(this.viewModel, this);
    }
}
